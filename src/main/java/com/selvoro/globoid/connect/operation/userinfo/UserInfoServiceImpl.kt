/*
 * Fetches the user profile from a configured endpoint with a GET that carries the tokens as an
 * Authorization header, turning the callback-style HttpClient into a suspending call. Each call
 * first publishes an operation event. When a response arrives, its body is parsed into a
 * GloboIDUser, cached in the StateManager and returned after a success event. Transport errors and
 * any failure while reading or parsing the body both go through one helper, which publishes an
 * error event and resumes with a GloboIDConnectException.
 */
package com.selvoro.globoid.connect.operation.userinfo

import android.net.Uri
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.serialization.GloboIDUserDeserializer
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Headers
import okhttp3.Response

internal class UserInfoServiceImpl(
    val httpClient: HttpClient,
    val stateManager: StateManager,
    val endpoint: Uri
) : UserInfoService {

    /**
     * Gson instance with the custom deserializer registered, so every GloboIDUser parse goes
     * through GloboIDUserDeserializer.
     */
    private val globoIDUserDeserializer = GsonBuilder()
        .registerTypeAdapter(GloboIDUser::class.java, GloboIDUserDeserializer())
        .create()

    override suspend fun execute(tokens: GloboIdConnectTokens): GloboIDUser {
        // Suspends until the HttpClient callback resumes it through handleResponse or
        // resumeWithException. The header value joins type and token with a space: type Bearer and
        // token abc give "Bearer abc".
        return suspendCancellableCoroutine { continuation ->
            val headers = Headers.headersOf(
                "Authorization",
                "${tokens.accessType} ${tokens.accessToken}"
            )

            val request = Request.buildGet(
                endpoint = endpoint,
                headers = headers
            )
            EventBus.publisher.publish(OperationEventType.USER_INFO)
            httpClient.request(request) {
                // A successful Result goes on to parsing; a failed one takes the error branch
                // below.
                val result = it.getOrNull()
                if (result != null) {
                    handleResponse(result, continuation)
                    return@request
                }

                val error = it.exceptionOrNull()
                if (error != null) {
                    resumeWithException(continuation, error)
                    return@request
                }
            }
        }
    }

    private fun handleResponse(
        response: Response,
        continuation: CancellableContinuation<GloboIDUser>
    ) {
        try {
            val bodyString = response.body?.string()
            val globoidUser: GloboIDUser =
                globoIDUserDeserializer.fromJson(bodyString, GloboIDUser::class.java)
            // Cached under the simple class name before resuming, so the stored user is in place
            // by the time the caller continues.
            stateManager.put(GloboIDUser::class.java.simpleName, globoidUser)
            EventBus.publisher.publish(SuccessEventType.USER_INFO)
            continuation.resume(globoidUser)
        } catch (e: Exception) {
            // Any failure in the try block is reported as InvalidResponseBodyException. This
            // includes a missing body, which makes fromJson yield null for the non-null variable.
            val error = InvalidResponseBodyException()
            resumeWithException(continuation, error)
        }
    }

    private fun resumeWithException(
        continuation: CancellableContinuation<GloboIDUser>,
        error: Throwable
    ) {
        // The event carries the raw error, while the caller receives it wrapped in
        // GloboIDConnectException.
        EventBus.publisher.publish(ErrorEvent(ErrorEventType.USER_INFO_ERROR.value, error))
        continuation.resumeWithException(GloboIDConnectException(error))
    }
}
