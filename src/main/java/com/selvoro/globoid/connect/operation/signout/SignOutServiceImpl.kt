/*
 * Signs the user out of an OpenID Connect session. execute() suspends and reads the stored tokens,
 * then perform() posts the client id, ID token and refresh token as a form to the end-session
 * endpoint through the OAuth HTTP service. Local state and stored accounts are cleared when no
 * tokens exist, and again once the HTTP call answers either way. Unlike the GLBID variant,
 * clearing writes no authentication mode back. Errors reach the caller wrapped in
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
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClientImpl
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import com.selvoro.globoid.connect.oauth.networking.oauth.OAuthHTTPService
import com.selvoro.globoid.connect.oauth.networking.oauth.OAuthHTTPServiceImpl
import com.selvoro.globoid.connect.oauth.openid.OpenIdConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SignOutServiceImpl constructor(
    private val accountService: AccountService,
    private val oAuthHTTPService: OAuthHTTPService = OAuthHTTPServiceImpl(
        HttpClientImpl(followRedirects = false)
    ),
    private val stateManager: StateManager,
    private val settings: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings()
) : SignOutService {

    override suspend fun execute(): Unit = suspendCancellableCoroutine { cont ->
        EventBus.publisher.publish(OperationEventType.SIGN_OUT)
        accountService.getGloboTokensFromAccount { result ->
            result
                .onSuccess { tokens ->
                    tokens?.let {
                        // The refresh token is sent in the form field named token, next to
                        // id_token_hint, as SignOutRequest maps them.
                        perform(SignOutRequest(settings.clientID, tokens.idToken, tokens.refreshToken), cont)
                    } ?: run {
                        // Without tokens no remote call is made, and local data is still wiped
                        // before the NotAuthenticatedException is raised.
                        clearData()
                        resumeWithException(cont, NotAuthenticatedException())
                    }
                }
                .onFailure { resumeWithException(cont, it) }
        }
    }

    /**
     * State is cleared before accounts, and unlike the GLBID variant nothing is written back
     * afterwards.
     */
    private fun clearData() {
        stateManager.clear()
        accountService.removeGloboAccounts()
    }

    private fun perform(signOutRequest: SignOutRequest, cont: CancellableContinuation<in Unit>) {
        val endpoint = OpenIdConfiguration(settings.environment).endSessionEndpoint
        // The body is the form encoding of SignOutRequest, and unlike the GLBID request there is
        // no Authorization header.
        val request = Request.buildPost(
            endpoint = endpoint,
            body = Serializer().toForm(signOutRequest)
        )
        // clearData() runs first in the callback, so the account is removed locally even when the
        // server rejects the sign-out.
        oAuthHTTPService.request(request) { result ->
            clearData()
            result
                .onSuccess {
                    try {
                        // If resume throws, the success event is skipped and the error is reported
                        // through resumeWithException.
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

    fun resumeWithException(cancellableContinuation: CancellableContinuation<in Unit>, error: Throwable) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.SIGN_OUT_ERROR.value, error))
        cancellableContinuation.resumeWithException(GloboIDConnectException(error))
    }
}
