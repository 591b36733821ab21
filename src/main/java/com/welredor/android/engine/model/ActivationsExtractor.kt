package com.welredor.android.engine.model

import com.welredor.queryengine.queries.QueryStates

/** Reads the ids the ad integrations target from the state of the queries. */
object ActivationsExtractor {
    /** The segment ids the queries activated, over all destinations, each once. */
    fun extract(queryStates: QueryStates): List<String> =
        queryStates.activations.values.flatMap { activations -> activations.values.flatten() }.distinct()

    /** The ids of the queries (cohorts) the user belongs to now. */
    fun cohortIds(queryStates: QueryStates): List<String> =
        queryStates.states.filterValues { it.isAccepted }.keys.toList()
}
