/*
 * Exposes the "Team" ObjectType descriptor together with a compiled argument definition named
 * "format", both built once in the companion object.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
  companion object {
    val type: ObjectType = ObjectType.Builder("Team").build()

    val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").
    build()
  }
}
