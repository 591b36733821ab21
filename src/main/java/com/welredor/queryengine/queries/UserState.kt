/*
 * Holds one user's per-query states together with external activations that can be recorded in
 * place and merged back on conversion. fromQueryStates copies each query's activations into
 * mutable sets, addTpdActivation adds to those sets, and toQueryStates writes them back into the
 * query states.
 */
package com.welredor.queryengine.queries

data class UserState(
    val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<UserId, Map<String, Set<String>>>,
    val effects: QueryEffect,
    val tpdActivations: MutableMap<String, MutableMap<UserId, MutableSet<String>>>
) {
    fun toQueryStates(): QueryStates {
        val newQueryStates = internalQueryStates.mapValues { (queryId, queryState) ->
            val activations = tpdActivations[queryId]?.mapValues {
                it.value
            }
            queryState.copy(
                activations = activations ?: emptyMap()
            )
        }
        return QueryStates.of(newQueryStates)
    }

    fun addTpdActivation(externalUser: String, activation: String, queryId: String) {
        // Activations for query ids missing from the internal states are ignored, and a repeated
        // activation collapses in the set.
        internalQueryStates[queryId] ?: return
        tpdActivations.getOrPut(queryId) { mutableMapOf() }
            .getOrPut(externalUser) { mutableSetOf() }
            .add(activation)
    }

    companion object {
        fun fromQueryStates(
            queryStates: QueryStates,
            externalUserMap: Map<UserId, Map<String, Set<String>>>,
            effects: QueryEffect
        ): UserState {
            val queryStatesValue = queryStates.states

            // Copying into new mutable sets means later additions leave the source states
            // unchanged.
            val externalActivations = queryStates.states.mapValues { (_, queryState) ->
                queryState.activations.mapValues { it.value.toMutableSet() }.toMutableMap()
            }.toMutableMap()

            return UserState(
                internalQueryStates = queryStatesValue,
                externalStateMap = externalUserMap,
                effects = effects,
                tpdActivations = externalActivations
            )
        }
    }
}
