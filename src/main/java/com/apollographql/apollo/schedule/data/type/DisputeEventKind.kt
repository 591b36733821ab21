/*
 * Holds the "DisputeEventKind" GraphQL object type descriptor, built from its name alone.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class DisputeEventKind {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "DisputeEventKind").build()
  }
}
