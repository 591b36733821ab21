/*
 * Describes the GraphQL Team type plus one argument definition.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Team").build()
    /**
     * Only the argument name format is set on this definition.
     */
    val __badge_format: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "format").build()}
}
