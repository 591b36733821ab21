package com.selvoro.globoid.connect.oauth.exception

/**
 * The refresh token or code was refused by the OAuth server; [refreshToken] is the one refused.
 */
internal class InvalidGrantException(
    override val message: String = "invalid_grant",
    var refreshToken: String? = null
) : Exception()
