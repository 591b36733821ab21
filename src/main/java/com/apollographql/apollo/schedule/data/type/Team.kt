/*
 * Provides the Team object type descriptor and the argument definition named format.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
  companion object {
    val type: ObjectType = ObjectType.Builder("Team").build()

    /**
     * Argument definition for the format argument of the badge field.
     */
    val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()
  }
}
