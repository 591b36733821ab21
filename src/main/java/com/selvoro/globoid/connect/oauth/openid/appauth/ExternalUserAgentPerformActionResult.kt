package com.selvoro.globoid.connect.oauth.openid.appauth

/**
 * Represents the result of a token refresh or any action performed with authentication tokens.
 *
 * @property idToken The ID Token to be used in the action.
 * @property accessToken The access token to be used in the action.
 */
data class ExternalUserAgentPerformActionResult internal constructor(
    val idToken: String,
    val accessToken: String,
)
