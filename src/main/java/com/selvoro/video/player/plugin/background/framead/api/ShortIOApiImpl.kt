/*
 * Shortens a URL through the short.io links endpoint. It builds a ShortIORequest with a fixed
 * domain, serializes it and posts it with an Authorization header, then reads shortURL from the
 * parsed reply. Both JSON adapters and the HTTP client are constructor parameters with defaults,
 * so callers may inject their own while the default client comes from the shared dependency graph.
 */
package com.selvoro.video.player.plugin.background.framead.api

import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.plugin.background.framead.api.adapter.DomainUrlAdapter
import com.selvoro.video.player.plugin.background.framead.api.adapter.ShortUrlAdapter
import com.selvoro.video.player.plugin.background.framead.data.FrameAdException
import com.selvoro.video.player.plugin.background.framead.data.ShortIORequest
import com.selvoro.video.player.plugin.background.framead.data.ShortIOResponse
import org.json.JSONObject

internal class ShortIOApiImpl(
    private val shortIORequestJsonAdapter: JsonAdapter2<ShortIORequest> = DomainUrlAdapter(),
    private val shortIOResponseJsonAdapter: JsonAdapter2<ShortIOResponse> = ShortUrlAdapter(),
    // Resolved from the shared dependency graph when not provided
    private val httpClient: HttpClient2 =
        SharedDependencyGraph.dependencies.getValue(HttpClient2::class).invoke() as HttpClient2,
) : ShortIOApi {

    override suspend fun createShortUrl(originalUrl: String): String {
        // Every failure below is rethrown as FrameAdException.URLError with the original message.
        // This covers the empty-URL check, serialization, network and JSON errors. A null message
        // becomes an empty string.
        return try {
            // This check runs before any work, so an empty URL makes no serialization or network
            // call and reaches the caller as URLError carrying the EmptyUrlException message.
            if (originalUrl.isEmpty()) throw ShortIOApi.EmptyUrlException()

            val request = ShortIORequest(
                domain = DOMAIN,
                originalURL = originalUrl
            )
            val requestJson = shortIORequestJsonAdapter.toJson(request)
                ?: throw ShortIOApi.ShortIOException("Error serializing ShortIORequest")

            // AUTHORIZATION_KEY is sent unchanged as the Authorization header value, with no
            // scheme prefix added.
            val response = httpClient.postJson(
                SHORTENER_BASE_URL,
                json = requestJson,
                headers = mapOf("Authorization" to AUTHORIZATION_KEY)
            )

            // Any non-success status, for example 401 or 500, gives CreateShortUrlException, so
            // the caller sees only its fixed message and not the status code.
            if (response.isSuccessful) {
                val responseJson = shortIOResponseJsonAdapter.fromJsonObject(JSONObject(response.body))
                // If the adapter returns null, or returns a value whose shortURL is null, the call
                // ends in the deserialization error.
                responseJson?.shortURL
                    ?: throw ShortIOApi.ShortIOException("Error deserializing ShortIOResponse")
            } else {
                throw ShortIOApi.CreateShortUrlException()
            }
        } catch (exception: Exception) {
            throw FrameAdException.URLError(exception.message.orEmpty())
        }
    }

    private companion object {
        const val SHORTENER_POINT = "links"
        const val SHORTENER_BASE_URL = "https://api.short.io/$SHORTENER_POINT"
        const val DOMAIN = "l.player-links.example"
        const val AUTHORIZATION_KEY = "YOUR_SHORT_IO_API_KEY"
    }
}
