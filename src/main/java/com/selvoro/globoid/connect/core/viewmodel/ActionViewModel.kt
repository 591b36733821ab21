package com.selvoro.globoid.connect.core.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * This class holds, and keeps updated, a [Flow] from actions that
 * you can publish data to it.
 */
abstract class ActionViewModel<Action> : ViewModel(), Actionable<Action> {
    /**
     * With no replay or buffer, emit suspends until current collectors take the action; actions
     * sent with no collector are lost.
     */
    override val actionFlow: MutableSharedFlow<Action> = MutableSharedFlow()
}
