/*
 * Holds schema descriptors for TeamFeaturedMatches: its ObjectType and an argument definition
 * named "limit".
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class TeamFeaturedMatches {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamFeaturedMatches").build()

    /**
     * Argument descriptor built once and shared through the companion object.
     */
    val __matches_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
  }
}
