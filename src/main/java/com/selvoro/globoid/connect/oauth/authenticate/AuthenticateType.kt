package com.selvoro.globoid.connect.oauth.authenticate

/**
 * Whether the browser flow signs an existing user in or registers a new one.
 */
enum class AuthenticateType {
    SIGN_IN, SIGN_UP
}
