/*
 * Describes the Query object type and three argument definitions, named transmissionId, url and
 * matchId.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()

    /**
     * Each property name joins a field-like prefix to the argument name. Each builder sets only
     * the argument name, with nothing else configured.
     */
    val __championshipEditionByTransmissionId_transmissionId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("transmissionId").build()

    val __eventByUrl_url: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("url").build()

    val __teamsHistoryOnChampionshipEdition_matchId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("matchId").build()
  }
}
