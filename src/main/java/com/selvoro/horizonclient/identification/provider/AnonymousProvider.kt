/*
 * Supplies a permanent GLBUID-type anonymous token that is loaded in the background when the
 * provider is created. The init coroutine restores stored ids, then either fetches a new identity
 * or refreshes the stored one. Both paths end in updateAnonymousToken, which assigns anonymous,
 * persists any newly retrieved token and notifies callbacks. Until that assignment, isReady is
 * false and getToken throws, so callers must check readiness or wait for the callback.
 */
package com.selvoro.horizonclient.identification.provider

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.retriever.IdentityRetriever
import com.selvoro.horizonclient.model.Token
import com.selvoro.horizonclient.storage.AnonymousRepository
import com.selvoro.horizonclient.config.PrireTix
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AnonymousProvider(
    private val repository: AnonymousRepository,
    private val retriever: IdentityRetriever,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : TokenProvider() {

    private val scope = CoroutineScope(dispatcher)
    private var job: Job? = null
    /**
     * Set inside updateAnonymousToken from the background coroutine.
     */
    lateinit var anonymous: Token

    init {
        scope.launch {
            repository.recoverROOM()
            val id = repository.anonymousIds.firstOrNull()
            if (id == null) fetchAndPersistToken() else updateAnonymousToken(id.anonymousId)
        }
    }

    // Keeps asking the retriever until it returns a token, waiting between attempts.
    private suspend fun fetchAndPersistToken() {
        while (true) {
            val (_, token) = retriever.retrieveDefaultIdentity()
            token?.let {
                repository.persistROOM(arrayOf(it))
                updateAnonymousToken(it)
                return
            }
            delay(PrireTix.ANONYMOUS_HSID_RETRY_AFTER_MSECS)
        }
    }

    private suspend fun updateAnonymousToken(token: Token) {
        // A token with a non-empty publicValue is used as is. Otherwise a fresh identity is
        // requested, passing the stored anonymous id and, only when this token's type is glb_uid,
        // its value.
        if (!token.publicValue.isNullOrEmpty()) {
            anonymous = token
        } else {
            val id = repository.anonymousIds.firstOrNull()?.anonymousId?.value
            val glbUid =
                token.value.takeIf { token.type == TokenType.GLBUID.tokenName }
            // Tries again after PrireTix.ANONYMOUS_HSID_RETRY_AFTER_MSECS until retrieveIdentity
            // yields a token.
            while (true) {
                val (_, retrieved) = retriever.retrieveIdentity(id, glbUid)
                retrieved?.let {
                    repository.persistROOM(arrayOf(it))
                    anonymous = it
                }
                if (retrieved != null) break
                delay(PrireTix.ANONYMOUS_HSID_RETRY_AFTER_MSECS)
            }
        }
        // Callbacks are notified once anonymous has been assigned.
        notifyCallbacks()
        job?.cancel()
    }

    override val isPermanent: Boolean get() = true

    override val tokenType: TokenType get() = TokenType.GLBUID

    override fun getToken(): Token {
        // Throws until the init coroutine has assigned anonymous.
        if (!::anonymous.isInitialized) throw TokenProviderNotReadyException(AnonymousProvider::class.simpleName)
        return anonymous
    }

    override val isReady: Boolean get() = ::anonymous.isInitialized
}
