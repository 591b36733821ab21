/*
 * Fetches the HSID in the background from the moment it is built. The constructor starts a
 * coroutine on the given dispatcher that asks the retriever until it returns a token, pausing
 * between attempts. Once a token arrives it is stored, the provider becomes ready, and queued
 * listeners run on that coroutine's thread.
 */
package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.retriever.IdentityRetriever
import com.selvoro.horizonclient.model.Token
import com.selvoro.horizonclient.config.PrireTix
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Gets the HSID, using the provided [retriever] on [dispatcher].
 */
class HSIDProvider(
    private val retriever: IdentityRetriever,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TokenProvider() {
    private val scope = CoroutineScope(dispatcher)
    private var token: Token? = null
    private var fetchJob: Job? = null

    init {
        scope.launch {
            fetchAndPersistToken()
        }
    }

    override val tokenType: TokenType get() = TokenType.HSID

    /**
     * Throws until the background fetch has stored a token, so callers should check isReady or
     * register with addCallback.
     */
    override fun getToken(): Token = token ?: throw TokenProviderNotReadyException(HSIDProvider::class.simpleName)

    override val isPermanent: Boolean get() = false

    override val isReady: Boolean get() = token != null

    /**
     * Retries without limit, waiting ANONYMOUS_HSID_RETRY_AFTER_MSECS each time; tailrec makes this a loop, so the
     * stack does not grow.
     */
    private tailrec suspend fun fetchAndPersistToken() {
        val (hsid, _) = retriever.retrieveDefaultIdentity()
        if (hsid == null) {
            // If it fails, keeps trying
            delay(PrireTix.ANONYMOUS_HSID_RETRY_AFTER_MSECS)
            fetchAndPersistToken()
        } else {
            // Stored before notifying because notifyCallbacks reads it through getToken.
            this@HSIDProvider.token = hsid
            notifyCallbacks()
            fetchJob?.cancel()
        }
    }
}
