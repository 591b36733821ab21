/*
 * Activates a device by posting the request as a form to the environment's device-activation
 * endpoint, and turns the callback-based HttpClient into a suspending call. execute builds the
 * request, publishes a try event, then suspends while performRequest adds the TYPE-AUTH header and
 * sends it. On success the callback deserializes the body and resumes with it. Otherwise
 * resumeWithException maps HTTP 400 to DeviceActivationException, wraps every failure in
 * GloboIDConnectException, and publishes error and monitoring events.
 */
package com.selvoro.globoid.connect.devices.deviceactivation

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
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.deviceactivation.dto.DeviceActivationRequest
import com.selvoro.globoid.connect.devices.deviceactivation.dto.DeviceActivationResponse
import com.selvoro.globoid.connect.devices.deviceactivation.exception.DeviceActivationException
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Settings and HTTP client default to shared instances, so callers such as the provider only need
 * to supply the mode and the event use case.
 */
class DeviceActivationServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    private val authenticationMode: AuthenticationMode?,
    val httpClient: HttpClient = HttpClientProvider.provideHttpClient(),
    private val sendEvent: SendEventUseCase
) : DeviceActivationService {

    override suspend fun execute(deviceActivationRequest: DeviceActivationRequest): DeviceActivationResponse {
        val uri = DevicesConfiguration(connectSetting.environment).deviceActivationEndpoint()
        // The request object is serialized as form fields, not JSON, for the POST body.
        val request = Request.buildPost(uri, Serializer().toForm(deviceActivationRequest))

        EventBus.publisher.publish(OperationEventType.TRY_DEVICE_ACTIVATION)

        // The coroutine stays suspended until the HttpClient callback calls resume or
        // resumeWithException exactly once through the paths below.
        return suspendCancellableCoroutine { continuation ->
            performRequest(request, continuation)
        }

    }

    private fun performRequest(
        request: okhttp3.Request,
        continuation: CancellableContinuation<DeviceActivationResponse>
    ) {
        httpClient.request(
            request.newBuilder()
                .header(TYPE_AUTH_HEADER, "$authenticationMode")
                .build()
        ) { result ->
            result.onSuccess { response ->
                try {
                    // Deserialization sits inside the try so a malformed body takes the same error
                    // path as a transport failure.
                    val deviceResponse =
                        Deserializer().fromResponse(response, DeviceActivationResponse::class.java)
                    EventBus.publisher.publish(SuccessEventType.TRY_DEVICE_ACTIVATION)
                    sendEvent(MonitoringAction.authenticate, "Success")
                    // Success events are published before resuming, so they are emitted before the
                    // caller continues.
                    continuation.resume(deviceResponse)
                } catch (exception: Exception) {
                    resumeWithException(continuation, exception)
                }
            }.onFailure { error ->
                resumeWithException(continuation, error)
            }
        }
    }

    private fun resumeWithException(
        continuation: CancellableContinuation<DeviceActivationResponse>,
        error: Throwable
    ) {
        // Only a 400 response is replaced by DeviceActivationException. A 401, for example, goes
        // to the else branch with the HttpResponseException wrapped as is.
        if (error is HttpResponseException && error.response.code == 400) {
            val exception = DeviceActivationException()
            continuation.resumeWithException(
                GloboIDConnectException(exception)
            )
            // Published after resuming, so the caller may already be running when the error event
            // goes out.
            EventBus.publisher.publish(ErrorEvent(ErrorEventType.AUTHENTICATE_ERROR.value,exception))
        } else {
            continuation.resumeWithException(GloboIDConnectException(error))
            EventBus.publisher.publish(ErrorEvent(ErrorEventType.AUTHENTICATE_ERROR.value,error))
        }
        // Both branches report the original error's message to monitoring, even when a 400 was
        // replaced by DeviceActivationException.
        sendEvent(MonitoringAction.authenticate, "Failure: ${error.message}")
    }

    companion object {
        /**
         * Name of the header that carries the authentication mode on the activation request.
         */
        const val TYPE_AUTH_HEADER = "TYPE-AUTH"
    }
}
