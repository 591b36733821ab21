/*
 * Receives a user that may be null, a cancellation or an error; each handler does nothing unless
 * overridden.
 */
package com.selvoro.core.globoid

import com.selvoro.core.globoid.model.GloboIdUser

interface GloboIdUserCallback {
    fun onSuccess(user: GloboIdUser?) {}

    fun onCancel() {}

    fun onError(e: Throwable) {}
}
