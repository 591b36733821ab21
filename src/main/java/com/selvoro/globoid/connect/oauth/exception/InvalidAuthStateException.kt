package com.selvoro.globoid.connect.oauth.exception

/**
 * The token exchange ended with neither tokens nor an error.
 */
internal class InvalidAuthStateException(
    override val message: String = "invalid_auth_state"
) : Exception()
