/*
 * Declares the suspend password sign-in contract that both service implementations fulfil,
 * returning tokens.
 */
package com.selvoro.globoid.connect.devices.signinpassword

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

internal interface SignInPasswordService {
    suspend fun execute(
        clientId: String,
        username: String,
        password: String,
        scopes: List<String>?
    ): GloboIdConnectTokens
}
