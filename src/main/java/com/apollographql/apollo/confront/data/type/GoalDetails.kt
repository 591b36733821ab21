/*
 * Exposes the GraphQL object type named GoalDetails as a companion value, built from its name
 * alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

public class GoalDetails {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "GoalDetails").build()
  }
}
