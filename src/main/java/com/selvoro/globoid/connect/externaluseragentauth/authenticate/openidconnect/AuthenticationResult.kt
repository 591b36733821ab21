/*
 * Models the three outcomes of an authentication attempt, each carrying the optional request code
 * held by the shared base.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

sealed class AuthenticationResult(
    val requestCode: String?
) {
    /**
     * Only the success case holds tokens.
     */
    class Success(
        val globoIdConnectTokens: GloboIdConnectTokens,
        requestCode: String?
    ) : AuthenticationResult(requestCode)

    class Cancel(requestCode: String?) : AuthenticationResult(requestCode)

    class Error(val error: Throwable, requestCode: String?) : AuthenticationResult(requestCode)
}
