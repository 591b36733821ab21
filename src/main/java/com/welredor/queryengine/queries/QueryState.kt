/*
 * Serializable snapshot of one query: its checksum, a CRDT state that defaults to empty, its
 * boolean result and its string-keyed activations.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import kotlinx.serialization.Serializable

@Serializable
data class QueryState(
    val checksum: String,
    val state: CRDTState = CRDTState.empty(),
    val result: QueryResult,

    val activations: Map<String, Set<String>>,
) {
    val isAccepted: Boolean get() = result.result
}
