/*
 * Models load states as a sealed Result and routes each state that a LiveData emits to its own
 * callback. Success, Error, ForceUpdate and Empty carry nullable values, and a null value skips
 * the callback silently.
 */
package com.selvoro.architecture

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Only onSuccess and onError are required, and the other callbacks default to doing nothing.
 */
fun LiveData<Result>.observeResource(
    owner: LifecycleOwner,
    onSuccess: (Any) -> Unit,
    onError: (Throwable) -> Unit,
    onForceUpdate: (Any) -> Unit = {},
    onLoading: () -> Unit = {},
    onEmpty: (Any) -> Unit = {}
) = observe(
    owner,
    { result ->
        when (result) {
            is Result.Loading -> {
                onLoading()
            }
            is Result.Success -> result.value?.let { onSuccess(it) }
            is Result.Error -> result.value?.let { onError(it) }
            is Result.ForceUpdate -> result.value?.let { onForceUpdate(it) }
            is Result.Empty -> result.value?.let { onEmpty(it) }
        }
    }
)

/**
 * State of a loaded resource, as observeResource reads it.
 */
sealed class Result {
    // Loading carries no value, so onLoading runs on every emission.
    class Loading : Result()

    data class Success(val value: Any?) : Result()

    data class Error(val value: Throwable?) : Result()

    data class ForceUpdate(val value: Any?) : Result()

    data class Empty(val value: Any?) : Result()
}
