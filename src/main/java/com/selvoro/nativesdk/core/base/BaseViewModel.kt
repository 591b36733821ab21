package com.selvoro.nativesdk.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.state.Result2 as Result

abstract class BaseViewModel : ViewModel() {

    protected fun <T> MutableLiveData<Result<T>>.success(data: T) {
        postValue(Result.success(data))
    }

    protected fun <T> MutableLiveData<Result<T>>.error(e: Throwable?) {
        // Assigns the value at once, unlike success and forceUpdate, which post, so callers must
        // already be on the main thread.
        value = Result.error(e)
    }

    protected fun <T> MutableLiveData<Result<T>>.forceUpdate(data: T) {
        postValue(Result.forceUpdate(data))
    }

    /**
     * Anything thrown by onSuccess is handed to onError instead of reaching the scope.
     */
    protected fun CoroutineScope.launchWithCallback(
        onSuccess: suspend () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        launch {
            try {
                onSuccess.invoke()
            } catch (e: Throwable) {
                onError.invoke(e)
            }
        }
    }
}
