package com.selvoro.globoid.connect.externaluseragentauth.authenticate.globoid

import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult

/**
 * Holds the callback of the latest GLBID sign-in in the browser; the activity clears it when it
 * finishes.
 */
internal object GlbIDAuthenticateUserAgentResultInstance {

    var glbIdUserAgentResult: AuthenticateResult? = null
}
