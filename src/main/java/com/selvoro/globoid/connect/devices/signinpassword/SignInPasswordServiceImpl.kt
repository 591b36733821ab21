/*
 * Signs a user in with client ID, username, password and scopes against the devices sign-in
 * endpoint and returns tokens from a suspend call. execute builds the scope list and the form
 * body, then suspends on a cancellable continuation. performSignInRequest posts the form and
 * resumes the continuation from the HTTP callback, using deserializeResponse to turn the body into
 * tokens. Failures pass through the private resumeWithException, which publishes an error event
 * and a failure monitoring event, then resumes with the error wrapped in GloboIDConnectException.
 */
package com.selvoro.globoid.connect.devices.signinpassword

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.core.model.GloboIDConnectScopes
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.serialization.GloboIdTokenDeserializerFactory
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.signinpassword.dto.SignInPasswordRequest
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.google.gson.JsonSyntaxException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.RequestBody
import okhttp3.Response

internal class SignInPasswordServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient(),
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings(),
    private val sendEvent: SendEventUseCase
) : SignInPasswordService {

    /**
     * Reads the response body as a string and parses it with the factory's token deserializer. A
     * null parse result becomes InvalidResponseBodyException, so callers never receive null
     * tokens.
     */
    private fun deserializeResponse(response: Response): GloboIdConnectTokens {
        val logInDeserializer = GloboIdTokenDeserializerFactory.globoIdTokenResponseDeserializer()

        return logInDeserializer.fromJson(
            response.body?.string(),
            GloboIdConnectTokens::class.java
        ) ?: throw InvalidResponseBodyException()
    }

    private fun CancellableContinuation<GloboIdConnectTokens>.resumeWithException(error: Throwable) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.AUTHENTICATE_ERROR.value, error))
        sendEvent(MonitoringAction.authenticate, "Failure: ${error.message}")
        resumeWith(Result.failure(GloboIDConnectException(error)))
    }

    private fun performSignInRequest(
        httpClient: HttpClient,
        requestBody: RequestBody,
        continuation: CancellableContinuation<GloboIdConnectTokens>
    ) {
        // Unlike the GLBID variant, this endpoint takes no service ID, and only the configured
        // environment selects it.
        val signInEndpoint =
            DevicesConfiguration(globoIDSettings.environment).signInEndpoint()
        val request = Request.buildPost(signInEndpoint, requestBody)
        httpClient.request(request) { result ->
            result.exceptionOrNull()?.run {
                continuation.resumeWithException(this)
            } ?: try {
                // Malformed JSON surfaces as JsonSyntaxException and is mapped to
                // InvalidResponseBodyException, so a malformed body and a null parse reach the
                // caller as the same error type. Any other exception is passed on as it is.
                val globoIDConnectTokens = deserializeResponse(result.getOrThrow())
                continuation.resume(globoIDConnectTokens)

                // Success events are sent after the resume, and only on the path where
                // deserialization succeeded.
                EventBus.publisher.publish(SuccessEventType.SIGN_IN_WITH_PASSWORD)
                sendEvent(MonitoringAction.authenticate, "Success")
            } catch (ex: JsonSyntaxException) {
                continuation.resumeWithException(InvalidResponseBodyException())
            } catch (ex: Exception) {
                continuation.resumeWithException(ex)
            }
        }
    }

    override suspend fun execute(
        clientId: String,
        username: String,
        password: String,
        scopes: List<String>?
    ): GloboIdConnectTokens {
        // Default scopes, extended with the ones supplied by the caller
        val finalScopes = mutableListOf(
            GloboIDConnectScopes.OPEN_ID.value,
            GloboIDConnectScopes.PROFILE.value,
            GloboIDConnectScopes.GLBID.value
        )
        // The caller's scopes are appended after the three defaults, and duplicates are kept. For
        // scopes = ["email"] the list is the OPEN_ID, PROFILE and GLBID values followed by
        // "email"; for null it holds just the three defaults.
        scopes?.let { finalScopes.addAll(scopes) }

        EventBus.publisher.publish(OperationEventType.SIGN_IN_WITH_PASSWORD)
        return suspendCancellableCoroutine { continuation ->
            val requestBody = Serializer()
                .toForm(
                    SignInPasswordRequest(
                        clientId = clientId,
                        username = username,
                        password = password,
                        scopes = finalScopes
                    )
                )
            performSignInRequest(
                httpClient,
                requestBody,
                continuation
            )
        }
    }
}
