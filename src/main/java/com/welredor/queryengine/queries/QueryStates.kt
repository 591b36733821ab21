/*
 * Sealed holder of query states keyed by query id, created through the factory.
 */
package com.welredor.queryengine.queries

sealed class QueryStates {
    abstract val states: Map<String, QueryState>
    abstract val keys: Set<String>
    abstract val activations: Map<String, Activations>

    companion object {
        fun of(states: Map<String, QueryState>): QueryStates = QueryStatesImpl(states)
    }

    /**
     * Equality and the hash depend only on the states map and the exact runtime class, so keys and
     * activations never affect comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QueryStates
        if (states != other.states) return false
        return true
    }

    override fun hashCode(): Int {
        return states.hashCode()
    }
}
