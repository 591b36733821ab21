/*
 * Holds the GraphQL object type descriptor named Colors, used as the type of a team's colors
 * field.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 1)
class Colors {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Colors").build()
  }
}
