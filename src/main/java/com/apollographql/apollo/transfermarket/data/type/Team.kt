/*
 * Declares the Team object type and its badge format argument, which the onboarding selections set
 * to svg and 60x60 under two aliases.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Team {
  public companion object {
    public val __badge_format: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("format").build()

    public val type: ObjectType = ObjectType.Builder("Team").build()
  }
}
