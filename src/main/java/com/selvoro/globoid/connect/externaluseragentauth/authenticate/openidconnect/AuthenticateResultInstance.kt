/*
 * Process-wide holder: sign-in and sign-up store the caller's callback here, next to a
 * single-delivery event for the result.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import com.selvoro.globoid.connect.core.livedata.SingleLiveEvent

object AuthenticateResultInstance {

    internal var authenticateResultMutableLiveData = SingleLiveEvent<AuthenticationResult?>()
    internal var authenticateResult: AuthenticateResult? = null
}
