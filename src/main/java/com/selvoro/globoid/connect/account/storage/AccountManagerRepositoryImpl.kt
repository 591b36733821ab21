/*
 * Stores the app's token set as one JSON string under KEY_TOKENS_FOR_APP through
 * SharedGloboIdConnectInfoService, using AccountSerializer to write and to read. Both readers wrap
 * the same asynchronous get: one reports through a Result callback, the other suspends until the
 * callback fires. Both turn a null or empty value, and any storage error, into
 * NotAuthenticatedException, so the two cases look the same to callers.
 */
package com.selvoro.globoid.connect.account.storage

import android.accounts.OperationCanceledException
import android.content.Context
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Class that's responsible to manage and store problem of account user logged
 * in GloboID
 *
 */
internal class AccountManagerRepositoryImpl : AccountManagerRepository {

    /**
     * Replaces any earlier token set for this app, since the key depends only on appId.
     */
    override fun addGloboTokens(context: Context, user: GloboIdConnectTokens) {
        SharedGloboIdConnectInfoService.set(
            context = context,
            key = AccountConstants.KEY_TOKENS_FOR_APP,
            value = AccountSerializer().serializeTokens(user)
        )
    }

    override fun getGloboTokens(
        context: Context,
        callback: (Result<GloboIdConnectTokens>) -> Unit
    ) {
        SharedGloboIdConnectInfoService.get(
            context = context,
            key = AccountConstants.KEY_TOKENS_FOR_APP,
            callback = object : SharedGloboIdConnectInfoService.OnValueFoundCallback {
                override fun onResult(value: String?) {
                    // Null and empty both return early, so deserializeTokens only receives a
                    // non-empty string.
                    if (value.isNullOrEmpty()) {
                        return callback(Result.failure(NotAuthenticatedException()))
                    }

                    val tokens = AccountSerializer().deserializeTokens(value)
                    return callback(Result.success(tokens))
                }

                // The storage exception is not passed on; the caller gets a new
                // NotAuthenticatedException.
                override fun onError(e: Exception) {
                    return callback(Result.failure(NotAuthenticatedException()))
                }
            }
        )
    }

    override suspend fun getGloboTokens(context: Context): GloboIdConnectTokens {
        // Each branch resumes the continuation once and then returns, since a continuation may be
        // resumed only once.
        return suspendCancellableCoroutine { coroutine ->
            SharedGloboIdConnectInfoService.get(
                context = context,
                key = AccountConstants.KEY_TOKENS_FOR_APP,
                callback = object : SharedGloboIdConnectInfoService.OnValueFoundCallback {
                    override fun onResult(value: String?) {
                        if (value.isNullOrEmpty()) {
                            return coroutine.resumeWithException(NotAuthenticatedException())
                        }
                        return coroutine.resume(AccountSerializer().deserializeTokens(value))
                    }

                    override fun onError(e: Exception) {
                        return coroutine.resumeWithException(NotAuthenticatedException())
                    }
                }
            )
        }
    }

    @Throws(OperationCanceledException::class)
    override fun removeGloboUser(context: Context) {
        // Removal writes null to the same key instead of calling a separate delete.
        SharedGloboIdConnectInfoService.set(
            context = context,
            key = AccountConstants.KEY_TOKENS_FOR_APP,
            value = null
        )
    }
}
