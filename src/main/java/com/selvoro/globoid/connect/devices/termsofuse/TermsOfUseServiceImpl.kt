/*
 * Fetches a client's terms-of-use text with a GET request and turns the callback-based HttpClient
 * into a suspend call. execute builds the endpoint from the configured environment, publishes an
 * operation event, then suspends until the callback resumes it. A non-empty body resumes the
 * caller with that string. Every failure goes through one helper, which publishes an error event
 * and resumes with a GloboIDConnectException.
 */
package com.selvoro.globoid.connect.devices.termsofuse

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
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.devices.DevicesConfiguration

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Response

/**
 * The defaults come from the shared settings instance and the device-validation client provider,
 * and either can be passed in instead.
 */
internal class TermsOfUseServiceImpl(
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient()
) : TermsOfUseService {

    /**
     * The return type narrows the interface's String? to String: a missing or empty body raises an
     * exception rather than returning null.
     */
    override suspend fun execute(clientId: String): String {
        val uri = DevicesConfiguration(globoIDSettings.environment).termsOfUseEndpoint(clientId)

        EventBus.publisher.publish(OperationEventType.FETCH_TERMS_OF_USE)

        return suspendCancellableCoroutine { continuation ->
            val request = Request.buildGet(uri)
            performFetchPrivacyPolicyRequest(httpClient, request, continuation)
        }
    }

    private fun performFetchPrivacyPolicyRequest(httpClient: HttpClient, request: okhttp3.Request, continuation: CancellableContinuation<String>) {
        // A transport failure goes straight to the error path. An exception thrown while reading
        // the body is caught here, so the continuation is still resumed.
        httpClient.request(request) { result ->
            result.exceptionOrNull()?.let { throwable ->
                resumeWithException(continuation, throwable)
            } ?: result.getOrNull()?.let { response ->
                try {
                    deserializeResponse(continuation, response)
                } catch (e: Exception) {
                    resumeWithException(continuation, e)
                }
            }
        }
    }

    private fun deserializeResponse(continuation: CancellableContinuation<String>, response: Response) {
        // A null body and an empty string both end in InvalidResponseBodyException. For example, a
        // body of "" fails takeIf and takes the elvis branch.
        response
            .body
            ?.string()
            ?.takeIf { !it.isNullOrEmpty() }
            ?.let { body ->
                continuation.resume(body)
                // The success event is published only after the continuation has been resumed with
                // the body.
                EventBus.publisher.publish(SuccessEventType.FETCH_TERMS_OF_USE)
            } ?: resumeWithException(continuation, InvalidResponseBodyException())
    }

    private fun resumeWithException(continuation: CancellableContinuation<String>, throwable: Throwable) {
        // The error event carries the unwrapped throwable, while the caller receives it wrapped.
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.FETCH_TERMS_OF_USE_ERROR.value, throwable))
        continuation.resumeWithException(GloboIDConnectException(throwable))
    }
}
