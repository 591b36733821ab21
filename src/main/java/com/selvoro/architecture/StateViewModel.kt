/*
 * Base view model whose extensions wrap results in UiState values on a MutableLiveData.
 */
package com.selvoro.architecture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class StateViewModel : ViewModel() {

    inline fun <T> MutableLiveData<UiState>.success(
        result: T
    ) {
        // postValue can be called from any thread and is delivered later on the main thread.
        // Loading and error set value directly, so they must be called on the main thread.
        postValue(UiState.success(result))
    }

    inline fun <T> MutableLiveData<UiState>.loading() {
        value = UiState.loading<T>()
    }

    inline fun <T> MutableLiveData<UiState>.error(
        throws: Throwable?
    ) {
        value = UiState.error<T>(throws)
    }

    inline fun <T> MutableLiveData<UiState>.empty(
        cached: T?
    ) {
        postValue(UiState.empty(cached))
    }

    protected inline fun <T> MutableLiveData<UiState>.forceUpdate(
        cached: T?
    ) {
        postValue(UiState.forceUpdate(cached))
    }
}
