/*
 * Signs the user out of a GLBID session. execute() suspends and reads the stored tokens through
 * accountService, then perform() posts them as an Authorization header to the devices sign-out
 * endpoint. Both the missing-token path and the HTTP callback run clearData(), which wipes the
 * StateManager, stores GLBID again as the authentication mode and removes the stored accounts. A
 * failed token read resumes with an error and clears nothing. Errors reach the caller wrapped in
 * GloboIDConnectException, after a SIGN_OUT_ERROR event.
 */
package com.selvoro.globoid.connect.operation.signout

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.DeviceValidationHttpClient
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.client.HttpClientImpl
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers

class GlbIdSignOutServiceImpl constructor(
    private val accountService: AccountService,
    private val httpClient: HttpClient = DeviceValidationHttpClient(HttpClientImpl()),
    private val stateManager: StateManager,
    private val settings: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings()
) : SignOutService {

    override suspend fun execute(): Unit = suspendCancellableCoroutine { cont ->
        EventBus.publisher.publish(OperationEventType.SIGN_OUT)
        // This callback lookup is bridged into the coroutine, and every branch below must resume
        // the continuation exactly once.
        accountService.getGloboTokensFromAccount { result ->
            result
                .onSuccess { tokens ->
                    tokens?.let {
                        perform(tokens, cont)
                    } ?: run {
                        // With no tokens there is nothing to revoke remotely, so local data is
                        // cleared before failing with NotAuthenticatedException.
                        clearData()
                        resumeWithException(cont, NotAuthenticatedException())
                    }
                }
                .onFailure { resumeWithException(cont, it) }
        }
    }

    private fun clearData() {
        stateManager.clear()
        // This runs after stateManager.clear() so that the GLBID mode it stores survives; swapping
        // the two calls would wipe it.
        restoreAuthenticationModeDefinedEarlier()
        accountService.removeGloboAccounts()
    }

    private fun perform(tokens: GloboIdConnectTokens, cont: CancellableContinuation<in Unit>) {
        val endpoint = DevicesConfiguration(settings.environment).glbIdSignoutEndpoint()
        // The header value joins token type and token with a space: accessType "Bearer" and token
        // "abc" give "Bearer abc".
        val headers = Headers.headersOf(
            "Authorization", "${tokens.accessType} ${tokens.accessToken}"
        )
        val request = Request.buildPost(endpoint, headers = headers)
        // Local data is cleared before the result is inspected, so success and failure both end
        // with the user signed out locally.
        httpClient.request(request) { result ->
            clearData()
            result
                .onSuccess {
                    try {
                        // The success event is published only after resume returns, and an
                        // exception thrown by resume goes to the error path instead.
                        cont.resume(Unit)
                        EventBus.publisher.publish(SuccessEventType.SIGN_OUT)
                    } catch (e: Exception) {
                        resumeWithException(cont, e)
                    }
                }
                .onFailure {
                    // Local data is already cleared, so a failed remote sign-out still completes.
                    EventBus.publisher.publish(ErrorEvent(ErrorEventType.SIGN_OUT_ERROR.value, it))
                    cont.resume(Unit)
                }
        }
    }

    fun restoreAuthenticationModeDefinedEarlier() {
        val key = AuthenticationMode::class.java.simpleName
        stateManager.put(key, AuthenticationMode.GLBID)
    }

    fun resumeWithException(cancellableContinuation: CancellableContinuation<in Unit>, error: Throwable) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.SIGN_OUT_ERROR.value, error))
        // This function always wraps the error instead of passing the raw throwable on.
        cancellableContinuation.resumeWithException(GloboIDConnectException(error))
    }
}
