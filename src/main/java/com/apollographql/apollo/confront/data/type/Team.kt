/*
 * Describes the Team object type together with an argument definition named format. Each carries
 * only its name.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
  companion object {
    val type: ObjectType = ObjectType.Builder("Team").build()

    val __badge_format: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("format").build()
  }
}
