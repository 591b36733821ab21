/*
 * Implements EventService over the shared HttpClient by turning its callback-based requests into
 * suspending calls. Each public method builds a URI from the fixed base URL plus a path and an
 * OkHttp request with a JSON Content-Type header. It then suspends in suspendCancellableCoroutine
 * until the callback resumes it with a deserialized value or an exception. The Deserializer picks
 * the result type from the class passed to it: sendEvent asks for Unit and shouldTrack for
 * ShouldTrackResponse.
 */
package com.selvoro.globoid.connect.events.data.service

import android.net.Uri
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.events.data.model.EventParameters
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.data.model.ShouldTrackResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.Request as OkHttpRequest
import okhttp3.Response

/**
 * The default argument takes the client from HttpClientProvider, so a test can pass its own
 * HttpClient instead.
 */
internal class EventServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideHttpClient(),
) : EventService {

    private val baseUrl = "https://tracking.example"

    /**
     * This is plain string concatenation, so the argument must start with a slash:
     * endpoint("/send/event") yields the base URL followed by /send/event.
     */
    private fun endpoint(endpoint: String): Uri = Uri.parse(baseUrl.plus(endpoint))

    /**
     * Reified T lets T::class.java reach the Deserializer, which is why this helper has to be
     * inline.
     */
    private inline fun <reified T> performRequest(
        request: OkHttpRequest,
        continuation: CancellableContinuation<T>,
    ) {
        httpClient.request(request = request) { result: Result<Response> ->
            result.onSuccess { response: Response ->
                try {
                    val object1: T = Deserializer().fromResponse(
                        response,
                        T::class.java,
                    )
                    continuation.resume(object1)
                } catch (exception: Exception) {
                    print(exception)
                }
            }
            result.onFailure {
                print(it)
            }
        }
    }

    override suspend fun sendEvent(
        action: MonitoringAction,
        message: String,
        parameters: EventParameters,
    ) {
        val uri: Uri = endpoint("/send/event")
        val body: RequestBody = Serializer().toRequest(parameters)
        // buildPost takes the URI, the parameters serialized as the body, and the header set. The
        // request is built before suspending, so serialization errors reach the caller directly
        // instead of going through the callback.
        val request: OkHttpRequest = Request.buildPost(
            uri,
            body,
            Headers.headersOf("Content-Type", "application/json"),
        )

        // The callback must resume the continuation exactly once. It resumes with the parsed body,
        // or calls resumeWithException on a parse error or a transport failure, which rethrows
        // inside the suspended caller.
        return suspendCancellableCoroutine { continuation ->
            httpClient.request(request = request) { result: Result<Response> ->
                result.onSuccess { response: Response ->
                    try {
                        val object1: Unit = Deserializer().fromResponse(response, Unit::class.java)
                        continuation.resume(object1)
                    } catch (exception: Exception) {
                        print(exception)
                        continuation.resumeWithException(exception)
                    }
                }
                result.onFailure {
                    print(it)
                    continuation.resumeWithException(it)
                }
            }
        }
    }

    override suspend fun shouldTrack(glbId: String): ShouldTrackResponse {
        // glbId is placed in the path as is; for example, glbId abc gives /track/abc.
        val uri = endpoint("/track/$glbId")
        val request = Request.buildGet(uri, headers = Headers.headersOf("Content-Type", "application/json"))

        return suspendCancellableCoroutine { continuation ->
            httpClient.request(request = request) { result ->
                result.onSuccess { response ->
                    try {
                        // Exceptions thrown while parsing are caught, printed here and passed on
                        // to the caller.
                        val object1 = Deserializer().fromResponse(response, ShouldTrackResponse::class.java)
                        continuation.resume(object1)
                    } catch (exception: Exception) {
                        print(exception)
                        continuation.resumeWithException(exception)
                    }
                }
                result.onFailure {
                    print(it)
                    continuation.resumeWithException(it)
                }
            }
        }
    }
}
