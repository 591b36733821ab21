/*
 * Holds the "FlagDensities" GraphQL object type descriptor, built from its name alone.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class FlagDensities {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "FlagDensities").build()
  }
}
