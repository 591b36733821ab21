/*
 * Debug UI state: filters paired with Boolean flags, plus action entries.
 */
package com.welredor.android.debug

internal data class DebugUiState(
    val filters: List<Pair<Filter, Boolean>>,
    val debugActions: List<ActionButton>
)
