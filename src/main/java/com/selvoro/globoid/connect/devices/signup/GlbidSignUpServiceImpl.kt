/*
 * Registers a user in GLBID mode and stores the resulting session. execute publishes the operation
 * event, serializes the request and suspends, and the HTTP callback in performSignUpRequest
 * resumes it. A reply becomes tokens only through GlbIdLogInResponse and the claims in its access
 * token. Every failure inside the callback passes through the private resumeWithException, which
 * publishes an error event and wraps the error before resuming.
 */
package com.selvoro.globoid.connect.devices.signup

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
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.signinpassword.dto.GlbIdLogInResponse
import com.selvoro.globoid.connect.devices.signinpassword.dto.tokens
import com.selvoro.globoid.connect.devices.signup.dto.SignUpRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.RequestBody

/**
 * Sign-up used in GLBID mode. The reply is parsed as a GlbIdLogInResponse, and its tokens are
 * stored as an account.
 */
internal class GlbidSignUpServiceImpl(
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient(),
    private val accountService: AccountService
) : SignUpService {

    /**
     * Each callback resumes the continuation once: with Unit after success, or through
     * resumeWithException on a transport failure or on any exception from parsing, token
     * extraction, account storage or event publishing.
     */
    private fun performSignUpRequest(
        httpClient: HttpClient,
        requestBody: RequestBody,
        continuation: CancellableContinuation<Unit>
    ) {
        // The environment in the settings selects the configuration that builds the GLBID sign-up
        // URL, which receives a POST carrying the serialized body.
        val url = DevicesConfiguration(globoIDSettings.environment).glbIdSignUpEndpoint()
        httpClient.request(Request.buildPost(url, requestBody)) { result ->
            result.fold(
                onSuccess = { response ->
                    try {
                        // Failures here and in the tokens getter below, such as an exp claim that
                        // is not a Long, are caught by the generic catch.
                        val deserializer = Deserializer().fromResponse(
                            response = response,
                            type = GlbIdLogInResponse::class.java
                        )
                        // The caller is resumed after the account is stored and the success event
                        // is published.
                        accountService.addAccountFromGloboTokens(deserializer.tokens)
                        EventBus.publisher.publish(SuccessEventType.SIGN_UP_WITH_PASSWORD)
                        continuation.resume(Unit)
                    } catch (exception: Exception) {
                        // Only Exception is caught, so an Error thrown in this block is not turned
                        // into a resumption.
                        continuation.resumeWithException(exception)
                    }
                },
                onFailure = { error ->
                    continuation.resumeWithException(error)
                }
            )
        }
    }

    /**
     * Publishes AUTHENTICATE_ERROR with the original error, then fails the continuation with a
     * GloboIDConnectException whose cause is that error. As a result, callback failures reach the
     * caller of execute as that one type.
     */
    private fun CancellableContinuation<Unit>.resumeWithException(error: Throwable) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.AUTHENTICATE_ERROR.value, error))
        resumeWith(Result.failure(GloboIDConnectException(cause = error)))
    }

    /**
     * The operation event is published first, so it fires even when serialization then fails.
     */
    override suspend fun execute(signUpRequest: SignUpRequest) {
        EventBus.publisher.publish(OperationEventType.SIGN_UP_WITH_PASSWORD)
        suspendCancellableCoroutine<Unit> { continuation ->
            val body = Serializer().toRequest(signUpRequest)
            performSignUpRequest(httpClient, body, continuation)
        }
    }
}
