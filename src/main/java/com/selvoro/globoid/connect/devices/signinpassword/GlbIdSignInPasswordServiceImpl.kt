/*
 * Signs a user in with email and password against the GLBID login endpoint and returns tokens from
 * a suspend call. execute publishes the operation event, form-encodes the credentials and suspends
 * on a cancellable continuation. performGlbIdLogInRequest builds the endpoint from the settings'
 * environment and service ID, posts the form, and resumes the continuation from the HTTP callback.
 * Every failure goes through the private resumeWithException, which publishes an error event,
 * sends a failure monitoring event and resumes with the error wrapped in GloboIDConnectException.
 */
package com.selvoro.globoid.connect.devices.signinpassword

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
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.signinpassword.dto.GlbIdLogInResponse
import com.selvoro.globoid.connect.devices.signinpassword.dto.GlbIdSignInPasswordRequest
import com.selvoro.globoid.connect.devices.signinpassword.dto.tokens
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.RequestBody

internal class GlbIdSignInPasswordServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient(),
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings(),
    private val sendEvent: SendEventUseCase
) : SignInPasswordService {

    /**
     * Reports the failure on both channels before resuming, so the caller's coroutine gets a
     * GloboIDConnectException whose cause is the original error, and the monitoring message
     * carries that error's message text.
     */
    private fun CancellableContinuation<GloboIdConnectTokens>.resumeWithException(error: Throwable) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.AUTHENTICATE_ERROR.value, error))
        sendEvent(MonitoringAction.authenticate, "Failure: ${error.message}")
        resumeWith(Result.failure(GloboIDConnectException(error)))
    }

    private fun performGlbIdLogInRequest(
        serviceId: Int,
        httpClient: HttpClient,
        requestBody: RequestBody,
        continuation: CancellableContinuation<GloboIdConnectTokens>
    ) {
        val signInEndpoint =
            DevicesConfiguration(globoIDSettings.environment).glbidLoginEndpoint(serviceId)
        val request = Request.buildPost(signInEndpoint, requestBody)

        // run returns Unit from the failure path, which is non-null, so the try branch after the
        // elvis runs only when the request produced no exception.
        httpClient.request(request) { result ->
            result.exceptionOrNull()?.run {
                continuation.resumeWithException(this)
            } ?: try {
                // A parse error is caught below and becomes a failed resume. On success the
                // continuation gets the value of the imported tokens extension on the parsed
                // response, not the response object itself.
                val globoIDConnectTokens =
                    Deserializer().fromResponse(result.getOrThrow(), GlbIdLogInResponse::class.java)
                continuation.resume(globoIDConnectTokens.tokens)

                // Success events come after the resume, so they fire only once parsing has
                // succeeded and the caller already holds the tokens.
                EventBus.publisher.publish(SuccessEventType.SIGN_IN_WITH_PASSWORD)
                sendEvent(MonitoringAction.authenticate, "Success")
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
        // Published before suspending, so for each attempt this event precedes the success or
        // error event sent from the callback.
        EventBus.publisher.publish(OperationEventType.SIGN_IN_WITH_PASSWORD)
        return suspendCancellableCoroutine { continuation ->
            val requestBody = Serializer()
                .toForm(
                    GlbIdSignInPasswordRequest(
                        email = username,
                        password = password
                    )
                )
            performGlbIdLogInRequest(
                globoIDSettings.serviceID,
                httpClient,
                requestBody,
                continuation
            )
        }
    }
}
