/*
 * Holds the Team object type descriptor and the definition of the format argument. The mosaic
 * selections build both badge fields from this argument, once with the value svg and once with
 * 60x60.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 1)
class Team {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Team").build()

    public val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "format"
    )
    .build()
  }
}
