package com.selvoro.globoid.connect.oauth.openid.appauth

import net.openid.appauth.AuthorizationException

/**
 * Represents exceptions related to client-side and server-side issues during the authorization process.
 * This custom exception wraps the [AuthorizationException] from the AppAuth library.
 *
 * @property authorizationException The original [AuthorizationException] that occurred.
 * @property error The error reported by the original [AuthorizationException].
 */
class ExternalUserAgentAuthorizationException internal constructor(
    internal val authorizationException: AuthorizationException
) : Throwable() {
    /**
     * Read once, at construction, from the wrapped exception. It is null when AppAuth's exception
     * carries no error code.
     */
    val error = authorizationException.error
}
