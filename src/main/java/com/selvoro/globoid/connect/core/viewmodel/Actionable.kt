package com.selvoro.globoid.connect.core.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * @property actionFlow Just a [Flow] of [Action].
 * @function observeAction Observes on the [Action] flow.
 * @function sendAction Sends an [Action] to the [Flow].
 */
interface Actionable<Action> {

    val actionFlow: MutableSharedFlow<Action>

    /**
     * Observes the [Action] flow using a [CoroutineScope] and
     * execute its corresponds observer with its body.
     */
    suspend fun observeAction(scope: CoroutineScope, observer: (Action) -> Unit) {
        // Each call creates its own shared flow that stops upstream 5000 ms after its last
        // subscriber leaves. With replay 0, earlier actions are not delivered. Collecting suspends
        // until scope is cancelled.
        actionFlow
            .shareIn(scope, SharingStarted.WhileSubscribed(5000), 0)
            .collect {
                observer.invoke(it)
            }
    }

    /**
     * Sends an [Action] to the [actionFlow].
     */
    suspend fun sendAction(action: () -> Action) {
        // The action lambda runs only here, immediately before emitting.
        actionFlow.emit(action.invoke())
    }
}
