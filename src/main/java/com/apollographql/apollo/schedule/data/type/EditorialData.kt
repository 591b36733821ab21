/*
 * Holds the "EditorialData" GraphQL object type descriptor, built from its name alone.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class EditorialData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "EditorialData").build()
  }
}
