/*
 * Small helpers that let a view hand a view model's actions and state to a lambda: actions are
 * observed in a coroutine scope, and state is tied to a lifecycle owner.
 */
package com.selvoro.globoid.connect.core.view

import androidx.lifecycle.LifecycleOwner
import com.selvoro.globoid.connect.core.viewmodel.Actionable
import com.selvoro.globoid.connect.core.viewmodel.Stateful
import kotlinx.coroutines.CoroutineScope

suspend fun <Action> CoroutineScope.onAction(
    viewModel: Actionable<Action>,
    handleAction: (Action) -> Unit
) {
    viewModel.observeAction(this) { handleAction(it) }
}

fun <State> LifecycleOwner.onStateChange(
    viewModel: Stateful<State>,
    handleState: (State) -> Unit
) {
    viewModel.observeState(this) { handleState(it) }
}
