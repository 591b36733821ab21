package com.selvoro.globoid.connect.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * This class holds, and keeps updated, a [LiveData] from a given State that
 * you can observe from your UI. And change its state whenever you want too.
 */
abstract class StateViewModel<State>(
    initialState: State,
) : ViewModel(), Stateful<State> {
    /**
     * Seeding with initialState keeps the value non-null, which the state getter's !! relies on.
     */
    override val stateLiveData: MutableLiveData<State> = MutableLiveData(initialState)
}
