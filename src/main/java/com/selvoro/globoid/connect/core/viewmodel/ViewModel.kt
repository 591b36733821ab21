/*
 * Base view model that holds a STATE in LiveData and changes it in place. One-off ACTION values
 * are pushed through a second LiveData.
 */
package com.selvoro.globoid.connect.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class ViewModel<STATE, ACTION>(
	initialState: STATE,
	val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : androidx.lifecycle.ViewModel() {
	private val _state: MutableLiveData<STATE> = MutableLiveData(initialState)
	val state: LiveData<STATE> = _state

	private val _action = MutableLiveData<ACTION>()
	val action: LiveData<ACTION> = _action

	fun changeState(change: (state: STATE) -> Unit) {
		val value = _state.value
		value?.let { change(it) }
		// The same object, now mutated, is assigned back so that LiveData notifies observers.
		// setValue must run on the main thread.
		_state.value = value
	}

	fun sendAction(action: () -> ACTION) {
		_action.value = action()
	}
}
