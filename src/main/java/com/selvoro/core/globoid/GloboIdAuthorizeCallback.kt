/*
 * Receives an authorization status; the error handler does nothing unless overridden.
 */
package com.selvoro.core.globoid

import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus

interface GloboIdAuthorizeCallback {
    fun onSuccess(status: GloboIdAuthorizeStatus)

    fun onError(e: Throwable) {}
}
