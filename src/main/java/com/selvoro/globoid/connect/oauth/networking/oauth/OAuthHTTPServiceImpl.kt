/*
 * Wraps another HttpClient so that OAuth request failures reach callers in one form. A success is
 * forwarded unchanged. An HttpResponseException has its body parsed as an OAuth error, which is
 * published on the event bus and then passed on. Every other failure is wrapped in
 * GloboIDConnectException.
 */
package com.selvoro.globoid.connect.oauth.networking.oauth

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.oauth.OAuthError
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import okhttp3.Response

internal class OAuthHTTPServiceImpl(
    private val httpClient: HttpClient
) : OAuthHTTPService, HttpClient {

    /**
     * Malformed JSON surfaces here as JsonSyntaxException, which the caller handles.
     */
    private fun extractOAuthError(response: Response): Throwable {
        val errorResponse = Deserializer().fromResponse(
            response, OAuthErrorResponse::class.java
        )
        return OAuthError.handling(errorResponse.error, errorResponse.errorDescription)
    }

    /**
     * With no exception in the result, getOrThrow cannot throw, so the success value is forwarded
     * as is.
     */
    override fun request(
        request: Request,
        callback: (Result<Response>) -> Unit
    ) = httpClient.request(request) { result ->
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is HttpResponseException) {
                try {
                    val error = extractOAuthError(throwable.response)
                    // The event is published only once the error body has been parsed.
                    EventBus.publisher.publish(
                        ErrorEvent(ErrorEventType.O_AUTH_ERROR.value, error)
                    )
                    callback(Result.failure(error))
                } catch (e: JsonSyntaxException) {
                    // An error body that is not valid JSON is reported as
                    // InvalidResponseBodyException instead.
                    callback(
                        Result.failure(
                            GloboIDConnectException(InvalidResponseBodyException())
                        )
                    )
                } catch (exception: Exception) {
                    // Any other failure while parsing or publishing is wrapped as it is.
                    callback(Result.failure(GloboIDConnectException(exception)))
                }
            } else {
                callback(Result.failure(GloboIDConnectException(throwable)))
            }
        } ?: callback(Result.success(result.getOrThrow()))
    }

}
