/*
 * Describes the SoccerTeamOnChampionshipStatistics object type and one argument definition named
 * filter.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class SoccerTeamOnChampionshipStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder("SoccerTeamOnChampionshipStatistics").build()

    /**
     * The argument definition carries only its name, filter, with no other settings.
     */
    val __scoutByCode_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("filter").build()
  }
}
