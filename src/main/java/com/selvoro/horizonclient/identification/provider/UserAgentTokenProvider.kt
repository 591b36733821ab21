/*
 * Builds a fixed user-agent token from app, platform, client and device details at construction.
 * The same text serves as value and public value, and the provider is ready at once.
 */
package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.model.Token

/**
 * Creates a User Agent token from the given values.
 */
class UserAgentTokenProvider(packageName: String, androidApiLevel: Int, horizonClientVersion: String, deviceModel: String) : TokenProvider() {
    private val token: Token

    init {
        val value = "Mobile App: $packageName - Android API $androidApiLevel - HorizonClient $horizonClientVersion - Device Model: $deviceModel"
        // Assigned before notifyCallbacks, which reads it via getToken.
        token = Token(TokenType.USERAGENT.tokenName, value, value)
        notifyCallbacks()
    }

    override val tokenType: TokenType get() = TokenType.USERAGENT

    override fun getToken(): Token = token

    override val isPermanent: Boolean get() = false

    override val isReady: Boolean get() = true
}
