/*
 * Internal exception used when no valid token is available, with a default message.
 */
package com.selvoro.globoid.connect.oauth.exception

internal class NoValidTokenFoundException(
    override val message: String = "no_valid_token_found"
): Exception()
