package com.selvoro.globoid.connect.externaluseragentauth.authenticate

/**
 * How the user signs in: OpenID Connect in the browser, or the GLBID sign-in with password.
 */
enum class AuthenticationMode {
    OIDC, GLBID
}
