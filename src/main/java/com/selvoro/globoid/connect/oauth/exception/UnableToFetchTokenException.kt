/*
 * Internal exception for a failed token fetch, with an overridable default message.
 */
package com.selvoro.globoid.connect.oauth.exception

internal class UnableToFetchTokenException(
    override val message: String = "unable_to_refresh_token"
) : Exception()
