/*
 * Describes the Team object type, which declares no interfaces, and the format argument definition
 * stored under __badge_format.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Team {
  public companion object {
    public val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format")
      .build()

    public val type: ObjectType = ObjectType.Builder("Team").build()
  }
}
