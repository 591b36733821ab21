package com.selvoro.globoid.connect.core.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * @property stateLiveData Just a [LiveData] of [State], also private helpful because you won't
 * break [LiveData] contract of having a nullable value when it should never be null.
 * @property state A [State] getter.
 * @function changeState Change current [State].
 * @function observeState Observes on the [State] live data.
 */
interface Stateful<State> {

    val stateLiveData: MutableLiveData<State>

    /**
     * Changes current [State]
     */
    fun changeState(change: State.() -> Unit) {
        // The state is mutated in place; when the value is null, change is skipped.
        stateLiveData.value?.change()
        // Reassigning the same instance still notifies observers. Use only on the main thread, as
        // LiveData's setValue requires.
        stateLiveData.value = stateLiveData.value
    }

    /**
     * Gets current [State].
     */
    val state: State
        get() = stateLiveData.value!!

    /**
     * Observes the [State] [LiveData].
     */
    fun observeState(lifecycleOwner: LifecycleOwner, observer: (State) -> Unit) {
        // The observer receives updates only while lifecycleOwner is at least STARTED, and gets
        // the latest value on becoming active.
        stateLiveData.observe(lifecycleOwner) { observer.invoke(it) }
    }
}
