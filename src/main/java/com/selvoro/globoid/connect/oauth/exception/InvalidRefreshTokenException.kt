/*
 * Internal exception for a rejected refresh token, carrying a snake_case message code by default.
 */
package com.selvoro.globoid.connect.oauth.exception

internal class InvalidRefreshTokenException(
    override val message: String = "invalid_refresh_token"
) : Exception()
