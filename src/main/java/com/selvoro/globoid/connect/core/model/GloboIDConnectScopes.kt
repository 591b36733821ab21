package com.selvoro.globoid.connect.core.model

/**
 * Scopes asked for in the authorization request.
 */
enum class GloboIDConnectScopes(val value: String) {
    OPEN_ID("openid"),
    PROFILE("profile"),
    GLBID("glbid")
}
