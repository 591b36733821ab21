package com.selvoro.core.globoid.callback

import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus

/**
 * A [GloboIdAuthorizeCallback] that takes the authorization status as a result.
 */
fun interface GloboIdAuthorizationCallback : GloboIdAuthorizeCallback {
    fun onResult(status: GloboIdAuthorizeStatus)

    override fun onSuccess(status: GloboIdAuthorizeStatus) = onResult(status)
}
