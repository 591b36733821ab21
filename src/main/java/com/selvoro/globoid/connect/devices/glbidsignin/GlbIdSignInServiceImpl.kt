/*
 * Exchanges a GLBID value for a login response by POSTing it to the environment's sign-in endpoint
 * for a service id. It bridges the callback-based HTTP client into a suspend function. execute
 * publishes an operation event and suspends until the request callback resumes the coroutine. It
 * resumes either with the deserialized response, followed by a success event, or through
 * resumeWithException, which publishes an error event and wraps the cause.
 */
package com.selvoro.globoid.connect.devices.glbidsignin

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
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.signinpassword.dto.GlbIdLogInResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GlbIdSignInServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient(),
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
) : GlbIdSignInService {

    private fun performGlbIdSignInRequest(
        serviceId: Int,
        glbId: String,
        httpClient: HttpClient,
        cancellableContinuation: CancellableContinuation<GlbIdLogInResponse>,
    ) {
        val devicesConfiguration = DevicesConfiguration(globoIDSettings.environment)
        val endpoint = devicesConfiguration.glbIdSignInEndpoint(serviceId)
        // The GLBID travels only as a request header named "GLBID"; the POST carries no body
        // argument here.
        val request = Request.buildPost(endpoint, headers = Headers.headersOf("GLBID", glbId))
        httpClient.request(request) { result ->
            result.exceptionOrNull()?.run {
                // resumeWithException returns Unit, so run yields a non-null value and the elvis
                // branch below is skipped for failures.
                resumeWithException(cancellableContinuation, this)
            } ?: run {
                val value = result.getOrThrow()
                try {
                    // A response that cannot be deserialized lands in the catch below and resumes
                    // with an error instead of a value.
                    val response: GlbIdLogInResponse = Deserializer().fromResponse(value, GlbIdLogInResponse::class.java)
                    // The coroutine is resumed before the success event is published.
                    cancellableContinuation.resume(response)
                    EventBus.publisher.publish(SuccessEventType.SIGN_IN_WITH_GLBID)
                } catch (e: Exception) {
                    resumeWithException(cancellableContinuation, e)
                }
            }
        }
    }

    internal fun resumeWithException(
        cancellableContinuation: CancellableContinuation<GlbIdLogInResponse>,
        exception: Throwable,
    ) {
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.SIGN_IN_WITH_GLBID.value, exception))
        // Callers always receive GloboIDConnectException, with the original failure kept as its
        // cause.
        cancellableContinuation.resumeWithException(GloboIDConnectException(exception))
    }

    override suspend fun execute(serviceId: Int, glbId: String): GlbIdLogInResponse {
        EventBus.publisher.publish(OperationEventType.SIGN_IN_WITH_GLBID)
        // The coroutine stays suspended until the HTTP callback resumes the continuation handed to
        // the request.
        return suspendCancellableCoroutine {
            performGlbIdSignInRequest(serviceId, glbId, httpClient, it)
        }
    }
}
