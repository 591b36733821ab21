/*
 * Describes the TeamHistoryOnChampionshipEdition object type and one argument definition named
 * limit.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class TeamHistoryOnChampionshipEdition {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamHistoryOnChampionshipEdition").build()

    /**
     * Only the name "limit" is set; there is no type or default here.
     */
    val __lastMatchesResults_limit: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("limit").build()
  }
}
