/*
 * Bridges a callback-based authorize API into a coroutine: onSuccess resumes the waiting caller
 * with the status, and onError resumes it with the exception.
 */
package com.selvoro.confront.presentation.fragments.transmission

import com.selvoro.core.globoid.callback.GloboIdAuthorizeCallback
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class AuthorizeCallback(private val continuation: Continuation<GloboIdAuthorizeStatus>) : GloboIdAuthorizeCallback {

    override fun onError(e: Throwable) {
        // Resuming with a failure makes the suspended caller throw e.
        continuation.resumeWith(Result.failure(e))
    }

    override fun onSuccess(status: GloboIdAuthorizeStatus) {
        continuation.resume(status)
    }
}
