/*
 * Observes a UiState LiveData for as long as the owner's lifecycle allows and sends each state to
 * its matching callback, casting payloads to T.
 */
package com.selvoro.architecture

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The cast to T is not checked at runtime, so a payload of the wrong type fails only where it is
 * used as T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> LiveData<UiState>.observeUiState(
    owner: LifecycleOwner,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onForceUpdate: (T) -> Unit = { },
    onLoading: () -> Unit = {},
    onEmpty: (T) -> Unit = {}
) {

    this.observe(owner, Observer { uiState ->
        when (uiState) {
            is UiState.Loading -> {
                onLoading()
            }

            is UiState.Success -> {
                (uiState.data as T?)?.let {
                    // A null payload skips the callback, so a success with no data is silent.
                    onSuccess(it)
                }
            }

            is UiState.Error -> {
                // An error that carries no throwable is ignored.
                uiState.throwable?.let { onError(it) }
            }

            is UiState.ForceUpdate -> {
                (uiState.data as T?)?.let {
                    onForceUpdate(it)
                }
            }

            is UiState.Empty -> {
                (uiState.data as T?)?.let {
                    onEmpty(it)
                }
            }
        }
    })
}
