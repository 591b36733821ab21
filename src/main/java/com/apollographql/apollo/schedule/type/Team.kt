/*
 * Holds the "Team" object type descriptor and the definition of the "format" argument used by its
 * badge field.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
  companion object {
    val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "format").build()

    val type: ObjectType = ObjectType.Builder(name = "Team").build()
  }
}
