/*
 * Lets a LiveData of Result2 be observed with one callback per case, and dispatch routes each
 * emitted value.
 */
package ui.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<Result2<T>>.observeResult(
    owner: LifecycleOwner,
    onSuccess: (result: T) -> Unit,
    onError: (throwable: Throwable?) -> Unit,
    onForceUpdate: (data: T) -> Unit
) {
    this.observe(owner, { result ->
        result.dispatch(
            onSuccess, onError, onForceUpdate
        )
    })
}

private fun <T> Result2<T>.dispatch(
    onSuccess: (result: T) -> Unit,
    onError: (throwable: Throwable?) -> Unit,
    onForceUpdate: (data: T) -> Unit
) {
    // The when covers all three sealed subclasses, so no else branch is needed; a null data or
    // null throwable calls no callback, so that value is dropped.
    when (this) {
        is Result2.Success -> this.data?.let { onSuccess(it) }
        is Result2.Error -> this.throwable?.let { onError(it) }
        is Result2.ForceUpdate -> this.data?.let { onForceUpdate(it) }
    }
}
