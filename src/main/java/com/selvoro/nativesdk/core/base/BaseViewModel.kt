/*
 * Gives view models helpers that wrap a value in a Result2 and push it to LiveData, plus a
 * coroutine launcher that hands any thrown error to a callback.
 */
package com.selvoro.nativesdk.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.state.Result2

abstract class BaseViewModel : ViewModel() {

    protected fun <T> MutableLiveData<Result2<T>>.success(data: T) {
        postValue(Result2.success(data))
    }

    protected fun <T> MutableLiveData<Result2<T>>.error(e: Throwable?) {
        // Unlike the other helpers, this sets the value directly, so it must be called on the main
        // thread.
        value = Result2.error(e)
    }

    protected fun <T> MutableLiveData<Result2<T>>.forceUpdate(data: T) {
        postValue(Result2.forceUpdate(data))
    }

    protected fun CoroutineScope.launchWithCallback(
        onSuccess: suspend () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        launch {
            // Catching Throwable means cancellation also reaches onError as a
            // CancellationException.
            try {
                onSuccess.invoke()
            } catch (e: Throwable) {
                onError.invoke(e)
            }
        }
    }
}
