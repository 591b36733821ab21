/*
 * Sends a tracking request as a JSON POST to the device-events path of the environment's tracking
 * host, turning the callback-based HttpClient into a suspending call. track() serializes the
 * request, builds the POST and suspends in suspendCancellableCoroutine. performRequest hands the
 * request to the client and resumes the continuation from the client's callback, either with the
 * decoded body or with the error. No state is shared between calls apart from the client and the
 * base URL fixed at construction.
 */
package com.selvoro.globoid.connect.tracking.data.service

import android.net.Uri

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.tracking.data.model.TrackingRequest
import com.selvoro.globoid.connect.tracking.networking.TrackingConfiguration

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Headers
import okhttp3.Response
import okhttp3.Request as OkRequest

internal class TrackingServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideHttpClient(),
    globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings
) : TrackingService {
    /**
     * Resolved once when the instance is built, so an existing instance keeps the host of whatever
     * environment was set at that moment.
     */
    private val baseUrl = TrackingConfiguration(globoIDSettings.environment).host.invoke()

    /**
     * Joins host and path with a single slash; for a host h and path v1/devices/events this yields
     * h/v1/devices/events.
     */
    private fun endpoint(path: String): Uri =
        Uri.parse("$baseUrl/$path")

    // Deserializes a successful response into T and resumes the continuation; failures resume it with the error.
    private inline fun <reified T : Any> performRequest(request: OkRequest, continuation: CancellableContinuation<T>) {
        // The continuation is resumed with the decoded value on success. On a transport or decode error,
        // it is resumed with that exception, so track() throws it.
        httpClient.request(request) { result: Result<Response> ->
            result.fold(
                onSuccess = { response: Response
                    ->
                    try {
                        // For track(), T is inferred as Unit from the continuation's type, so the
                        // body is decoded as Unit.
                        val decodedObject: T =
                            Deserializer().fromResponse(response, T::class.java)
                        continuation.resume(decodedObject)
                    } catch (ex: Exception) {
                        continuation.resumeWithException(ex)
                    }
                },
                onFailure = { continuation.resumeWithException(it) }
            )
        }
    }

    /**
     * The body is the serialized TrackingRequest, sent with a JSON content type; the call suspends
     * until the client's callback fires.
     */
    override suspend fun track(trackingRequest: TrackingRequest): Unit =
        suspendCancellableCoroutine {  continuation ->
            performRequest(
                Request.buildPost(endpoint("v1/devices/events"), Serializer().toRequest(trackingRequest), Headers.headersOf("Content-Type", "application/json")),
                continuation
            )
        }
}
