/*
 * Provides the Colors object type, the declared type of a team's colors field in team card
 * selections.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class Colors {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Colors").build()
  }
}
