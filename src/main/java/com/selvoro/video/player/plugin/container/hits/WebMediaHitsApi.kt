/*
 * Calls a hits service with HttpClient2 GET requests: one returns an access key from the response
 * body, the other reports a hit, and any unsuccessful response throws HitsApiException.
 */
package com.selvoro.video.player.plugin.container.hits

import com.selvoro.video.player.http.HttpClient2

internal class WebMediaHitsApi(private val httpClient: HttpClient2) : HitsApi {

    override suspend fun fetchAccessKey(baseUrl: String, videoId: Int, programId: Int): String {
        // Example: baseUrl "h", videoId 5 and programId 7 give "h/5/7?type=app".
        val url = "$baseUrl/$videoId/$programId?type=app"

        val result = httpClient.get(url = url)
        if (result.isSuccessful) {
            return result.body
        } else {
            throw HitsApiException()
        }
    }

    override suspend fun sendHit(baseUrl: String, videoId: Int, programId: Int, clientSignature: String) {
        // This is the same path as in fetchAccessKey, with the signature added as a last segment.
        val url = "$baseUrl/$videoId/$programId/$clientSignature?type=app"

        val result = httpClient.get(url = url)
        if (result.isSuccessful.not()) {
            throw HitsApiException()
        }
    }

    companion object

    class HitsApiException : Exception("Couldn't receive a successful response from HitsApi")
}
