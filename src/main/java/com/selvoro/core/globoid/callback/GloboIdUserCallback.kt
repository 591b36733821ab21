/*
 * User request callback; each case is a no-op, and the user may be null.
 */
package com.selvoro.core.globoid.callback

import com.selvoro.core.globoid.model.GloboIdUser

interface GloboIdUserCallback {
    fun onSuccess(user: GloboIdUser?) {}
    fun onError(e: Throwable) {}
    fun onCancel() {}
}
