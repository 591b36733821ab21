/*
 * Base for token sources. It keeps a bounded queue of listeners waiting for a token and drains it
 * once the subclass reports ready. Listeners added after readiness run at once in addCallback;
 * earlier ones run when a subclass calls notifyCallbacks.
 */
package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.model.Token
import com.selvoro.horizonclient.config.PrireTix
import java.util.concurrent.ArrayBlockingQueue

/**
 * Provider of a token.
 */
abstract class TokenProvider {
    private val pendingCallbacks = ArrayBlockingQueue<IdentityDetailsReadyListener>(PrireTix.HORIZON_CALLBACK_STACK_LIMIT)

    abstract val tokenType: TokenType

    /** Token. Should only be called if [isReady] returns true. */
    abstract fun getToken(): Token

    abstract val isPermanent: Boolean

    abstract val isReady: Boolean

    protected fun notifyCallbacks() {
        val token = getToken()
        // Polling removes each listener, so each runs at most once.
        while (pendingCallbacks.isNotEmpty()) {
            pendingCallbacks.poll()?.onReady(token.type, token.value, token.publicValue)
        }
    }

    fun addCallback(tokenCallback: IdentityDetailsReadyListener) {
        // When the queue is full, offer returns false and the listener is dropped.
        pendingCallbacks.offer(tokenCallback)
        if (isReady) {
            notifyCallbacks()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is TokenProvider && tokenType == other.tokenType
    }

    override fun hashCode(): Int {
        return tokenType.tokenName.hashCode()
    }
}
