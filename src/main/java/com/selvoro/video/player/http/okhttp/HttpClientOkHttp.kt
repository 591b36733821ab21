/*
 * Implements HttpClient2 on top of a blocking OkHttpClient by moving each call onto the provider's
 * io dispatcher. Every method builds a Request with the Request.Builder extension helpers, runs it
 * synchronously through sendRequest, then turns the result into an HttpResponse with toResponse.
 * Any Exception from executing the call or reading the body is rethrown as HttpException2 with the
 * original as its cause, so callers see one failure type for transport and reading errors.
 */
package com.selvoro.video.player.http.okhttp

import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.http.HttpException2
import com.selvoro.video.player.http.HttpResponse
import com.selvoro.video.player.http.HttpStatus
import com.selvoro.video.player.threading.DispatcherProvider
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class HttpClientOkHttp(
    private val okHttpClient: OkHttpClient,
    private val dispatcherProvider: DispatcherProvider,
    private val userAgent: String
) :
    HttpClient2 {

    override suspend fun post(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>,
        cookies: Map<String, String>
    ): HttpResponse {
        return withContext(dispatcherProvider.io) {

            // Caller headers go first, then one Cookie header per cookie, then User-agent;
            // withFormBody makes the method POST with the params form-encoded.
            val request = Request.Builder()
                .url(url)
                .withHeaders(headers)
                .withCookies(cookies)
                .withUserAgent(userAgent)
                .withFormBody(params)
                .build()

            val response = sendRequest(request = request)
            toResponse(response)
        }
    }

    override suspend fun get(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>,
        cookies: Map<String, String>
    ): HttpResponse {
        return withContext(dispatcherProvider.io) {
            // There is no url call here: withQueryParams parses url and appends params as encoded
            // query parameters, and a malformed url throws from toHttpUrl before any request is
            // sent, outside runWrapped.
            val request = Request.Builder()
                .withQueryParams(url, params)
                .withHeaders(headers)
                .withCookies(cookies)
                .withUserAgent(userAgent)
                .build()

            val response = sendRequest(request = request)
            toResponse(response)
        }
    }

    override suspend fun postJson(
        url: String,
        json: String,
        headers: Map<String, String>,
        cookies: Map<String, String>
    ): HttpResponse {
        return withContext(dispatcherProvider.io) {

            val request = Request.Builder()
                .url(url)
                .withHeaders(headers)
                .withCookies(cookies)
                .withUserAgent(userAgent)
                .withJsonBody(json)
                .build()

            val response = sendRequest(request = request)
            toResponse(response)
        }
    }

    private fun sendRequest(request: Request): Response {
        return runWrapped({ HttpException2(it) }) {
            okHttpClient.newCall(request).execute()
        }
    }

    private fun toResponse(response: Response): HttpResponse {
        return runWrapped({ HttpException2(it) }) {
            // Non-2xx codes are not errors here; they become a status value, and a missing body
            // reads as an empty string.
            HttpResponse(
                HttpStatus.fromCode(response.code),
                body = response.body?.string().orEmpty()
            )
        }
    }

    /**
     * Runs [block] and rethrows any exception it throws wrapped by [exception].
     */
    private inline fun <T> runWrapped(
        exception: (t: Throwable) -> Exception,
        block: () -> T
    ): T {
        return try {
            block()
        } catch (e: Exception) {
            throw exception(e)
        }
    }
}
