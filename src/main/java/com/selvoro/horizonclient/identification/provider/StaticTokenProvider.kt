package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.model.Token

/**
 * Provider for tokens that do not change and are ready immediately.
 */
class StaticTokenProvider(override val tokenType: TokenType, value: String) : TokenProvider() {
    private val token: Token = Token(tokenType.tokenName, value, null)
    override val isPermanent: Boolean get() = true
    override val isReady: Boolean get() = true

    init {
        // token is declared above, so it is already set here; no callback can be queued yet.
        notifyCallbacks()
    }

    override fun getToken(): Token = token
}
