/*
 * Holds the debug screen's filter selection and joins it with the action list from a
 * DebugStatusSource. Each new filter set or action list yields a DebugUiState whose actions are
 * only those some selected filter accepts. The combined state is shared in the view model's own
 * scope from creation.
 */
package com.welredor.android.debug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DebugViewModel(
    debugActionProvider: DebugStatusSource
) : ViewModel() {
    private var onShowGesture: () -> Unit = {}

    private var onHideGesture: () -> Unit = {}

    /**
     * Main.immediate runs collection on the main thread, and SupervisorJob keeps one failed child
     * from cancelling the scope. It is cancelled when the view model is cleared.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Only the filter pairs live here; the actions come from the status source and are not stored.
     */
    private val mutableUiState = MutableStateFlow(createInitialState().filters)

    /**
     * combine waits until both flows have emitted once, so until the source sends a list the value
     * stays the initial state: ALL selected, no actions.
     */
    private val uiState: StateFlow<DebugUiState> =
        mutableUiState
            .combine(debugActionProvider.observeStatus()) { filters, debugActions ->
                DebugUiState(filters, debugActions.filterActions(filters))
            }
            .stateIn(scope, SharingStarted.Eagerly, createInitialState())

    override fun onCleared() {
        scope.cancel()
    }

    /**
     * Applies the predicate from getInstanceFilter, which starts from false, so with no filter
     * selected every action is dropped.
     */
    private fun List<ActionButton>.filterActions(filters: List<Pair<Filter, Boolean>>): List<ActionButton> =
            filter(filters.getInstanceFilter())

    private fun createInitialState(): DebugUiState =
        DebugUiState(
            listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false
            ), emptyList()
        )


    // An action passes if any selected filter accepts it.
    private fun List<Pair<Filter, Boolean>>.getInstanceFilter(): (ActionButton) -> Boolean =
        { debugAction ->
            fold(false) { acc, (filter, selected) ->
                acc || (selected && filter.instanceFilter(debugAction))
            }
        }
}
