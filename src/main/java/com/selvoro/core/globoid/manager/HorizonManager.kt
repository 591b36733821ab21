/*
 * Connects the app's identity state to HorizonClient. The anonymous id pair and the hsid are
 * cached in HorizonSharedPreferences under "anonymousId", "anonymousId_publicvalue" and
 * "horizonHsId". On a cache miss they are fetched from HorizonClient through callback listeners,
 * which suspending coroutines wrap. The logged-in and anonymous setters read the user from
 * GloboIdManager and only reach the client when it reports isReady.
 */
package com.selvoro.core.globoid.manager

import android.content.Context
import com.selvoro.core.globoid.data.HorizonSharedPreferences
import com.selvoro.core.globoid.model.AnonymousUserId
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.IdentityDetailsReadyListener
import com.selvoro.horizonclient.identification.provider.IdentityReadyListener
import logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import org.koin.java.KoinJavaComponent

object HorizonManager {

    /**
     * Resolving GoogleTagManager inside runCatching keeps a missing Koin setup or binding from
     * failing this object's initialisation.
     */
    init {
        runCatching { KoinJavaComponent.getKoin().get<GoogleTagManager>() }
    }

    /**
     * Applies only to getAnonymousUserId; getHorizonHsid waits for its callback with no time
     * limit.
     */
    private const val TIMEOUT_HORIZON_REQUEST = 3000L

    /**
     * getHorizonHsid treats an empty string the same as a missing one, so the next call fetches a
     * new hsid.
     */
    fun clearHorizonHSid(context: Context) {
        HorizonSharedPreferences(context).setHorizonToken("horizonHsId", "")
    }

    /**
     * Returns the cached pair when both values are set and otherwise asks HorizonClient. If the
     * client isn't ready, nothing resumes the continuation, so after 3000 ms the timeout exception
     * reaches the catch below and the result is an empty pair.
     */
    suspend fun getAnonymousUserId(context: Context): AnonymousUserId = try {
        withTimeout(TIMEOUT_HORIZON_REQUEST) {
            suspendCancellableCoroutine { continuation ->
                val anonymousUserId = HorizonSharedPreferences(context).getHorizonToken("anonymousId")
                val publicValue = HorizonSharedPreferences(context).getHorizonToken("anonymousId_publicvalue")
                // Both halves must be present: a stored "abc" with an empty public value still
                // triggers a fetch.
                if (anonymousUserId.isNullOrEmpty() || publicValue.isNullOrEmpty()) {
                    if (HorizonClient.isReady) {
                        HorizonClient.getAnonymousUser(
                            context,
                            object : IdentityDetailsReadyListener {
                                override fun onError(ex: Exception) {
                                    Logger.e(ex)
                                    // Checking isActive skips a resume after the timeout has
                                    // cancelled the coroutine, because a second resume would
                                    // throw.
                                    continuation.takeIf { it.isActive }
                                        ?.resume(
                                            AnonymousUserId(
                                                HorizonSharedPreferences(context).getHorizonToken("anonymousId") ?: "",
                                                HorizonSharedPreferences(context).getHorizonToken("anonymousId_publicvalue") ?: "",
                                            ),
                                        )
                                }

                                override fun onReady(tokenName: String, anonymousUserId: String, anonymousUserIdPublicValue: String?) {
                                    // A null public value stores nothing and triggers no
                                    // user-changed call, but that null is still handed to
                                    // AnonymousUserId.
                                    anonymousUserIdPublicValue?.let { value ->
                                        HorizonSharedPreferences(context).setHorizonToken("anonymousId", anonymousUserId)
                                        HorizonSharedPreferences(context).setHorizonToken("anonymousId_publicvalue", value)
                                        // Fires only after a new pair has been saved, so listeners
                                        // read the updated values.
                                        GloboIdManager.callOnUserChanged()
                                    }
                                    continuation.takeIf { it.isActive }
                                        ?.resume(
                                            AnonymousUserId(
                                                anonymousUserId,
                                                anonymousUserIdPublicValue,
                                            ),
                                        )
                                }
                            },
                        )
                    }
                } else {
                    continuation.takeIf { it.isActive }?.resume(AnonymousUserId(anonymousUserId, publicValue))
                }

                // When cancelled with a cause, this handler resumes with whatever pair is stored,
                // defaulting each value to an empty string.
                continuation.invokeOnCancellation { throwable ->
                    throwable?.let {
                        continuation
                            .resume(
                                AnonymousUserId(
                                    HorizonSharedPreferences(context).getHorizonToken("anonymousId") ?: "",
                                    HorizonSharedPreferences(context).getHorizonToken("anonymousId_publicvalue") ?: "",
                                ),
                            )
                    }
                }
            }
        }
    } catch (exception: Exception) {
        // Every exception, including the timeout, ends up as an empty pair and is never rethrown.
        Logger.e(exception)
        AnonymousUserId("", "")
    }

    /**
     * Returns the cached hsid or fetches it, then stores it for later calls. The client's isReady
     * flag is not checked here, and a listener error resolves to an empty string.
     */
    suspend fun getHorizonHsid(context: Context): String = try {
        suspendCancellableCoroutine { continuation ->
            val hsId = HorizonSharedPreferences(context).getHorizonToken("horizonHsId")
            if (hsId.isNullOrEmpty()) {
                HorizonClient.getHsid(
                    context,
                    object : IdentityReadyListener {
                        override fun onError(ex: Exception) {
                            continuation.takeIf { it.isActive }?.resume("")
                        }

                        override fun onReady(tokenName: String, hsIdValue: String) {
                            HorizonSharedPreferences(context).setHorizonToken("horizonHsId", hsIdValue)
                            continuation.takeIf { it.isActive }?.resume(hsIdValue)
                        }
                    },
                )
            } else {
                continuation.takeIf { it.isActive }?.resume(hsId)
            }
        }
    } catch (exception: Exception) {
        Logger.e(exception)
        ""
    }

    /**
     * Only a stored user with a glbId leads to removeLoggedUser. The stored user itself stays in
     * place.
     */
    fun setAnonymousUserToHorizon(context: Context) {
        val user = GloboIdManager.getSharedPref(context).user
        if (user?.glbId != null) {
            if (HorizonClient.isReady) {
                HorizonClient.removeLoggedUser(context)
            }
        }
    }

    /**
     * Registers the stored user's glbId with HorizonClient as a GLBID token. With no user or no
     * glbId, nothing is sent.
     */
    fun setLoggedUserToHorizon(context: Context) {
        GloboIdManager.getSharedPref(context).user?.glbId?.let { idGlb ->
            if (HorizonClient.isReady) {
                HorizonClient.setLoggedUser(
                    context,
                    TokenType.GLBID,
                    idGlb,
                )
            }
        }
    }
}
