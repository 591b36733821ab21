/*
 * Authorize callback; a lambda supplies onSuccess, and errors are ignored by default.
 */
package com.selvoro.core.globoid.callback

import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus

fun interface GloboIdAuthorizeCallback {
    fun onSuccess(status: GloboIdAuthorizeStatus)
    fun onError(e: Throwable) {}
}
