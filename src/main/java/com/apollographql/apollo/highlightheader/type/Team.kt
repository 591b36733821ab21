/*
 * Holds schema descriptors for Team: its ObjectType and an argument definition named "format".
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
  companion object {
    val type: ObjectType = ObjectType.Builder("Team").build()

    /**
     * Argument descriptor built once and shared through the companion object.
     */
    val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()
  }
}
