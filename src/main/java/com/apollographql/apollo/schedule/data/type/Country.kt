/*
 * Holds the "Country" GraphQL object type descriptor, built from its name alone.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class Country {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Country").build()
  }
}
