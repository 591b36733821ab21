package com.welredor.android.debug

/**
 * Snapshot for the debug screen: the filters on offer and the recorded actions.
 */
internal data class DebugUiState(
    val filters: List<Filter>,
    val debugActions: List<ActionButton>
)
