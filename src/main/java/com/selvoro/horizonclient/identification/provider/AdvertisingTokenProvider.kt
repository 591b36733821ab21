/*
 * Holds an advertising ID that can be set or cleared later; it is ready only while an ID is
 * present, and each new ID runs any queued listeners.
 */
package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.model.Token

/**
 * Wraps an advertising token.
 */
class AdvertisingTokenProvider(private var advertisingId: String?) : TokenProvider() {
    override val tokenType: TokenType get() = TokenType.ADVERTISING

    override fun getToken(): Token {
        // With no ID this yields an empty value rather than failing.
        return Token(TokenType.ADVERTISING.tokenName, advertisingId ?: "", null)
    }

    override val isPermanent: Boolean get() = false

    override val isReady: Boolean get() = advertisingId != null

    fun clear() {
        this.advertisingId = null
    }

    fun setAdvertisingId(advertisingId: String) {
        this.advertisingId = advertisingId
        notifyCallbacks()
    }
}
