/*
 * Wraps a call to PersonalizationFlowScreen in a function object that takes a Composer and an Int.
 * The flow screen's view model, items, state, permission flag, result reference and pending
 * selections are fixed at construction, and each invoke renders the screen with them.
 */
package com.selvoro.personalization.ui.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class FlowScreenContent(
    val viewModel: PersonalizationFlowViewModel,
    val items: List<PersonalizationItemViewData<String>>,
    val stateHolder: State<ResultState<PersonalizationFlowViewData, PersonalizationFlowError>?>,
    val shouldRequestNotificationPermission: Boolean,
    val resultRef: Ref.ObjectRef<PostResult?>,
    val pendingSelection: MutableState<List<PersonalizationItemViewData<String>>?>,
    val pendingTeams: MutableState<List<PersonalizationItemViewData<String>>?>
) : Function2<Composer?, Int, Unit> {
    /**
     * Passes the captured values in constructor order, then hands on the caller's composer and
     * changed value unaltered.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        PersonalizationFlowScreen(
            viewModel,
            items,
            stateHolder,
            shouldRequestNotificationPermission,
            resultRef,
            pendingSelection,
            pendingTeams,
            composer,
            changed
        )
    }
}
