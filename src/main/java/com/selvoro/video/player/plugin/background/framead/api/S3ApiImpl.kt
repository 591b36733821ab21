/*
 * Fetches the JSON document for a video id over HTTP on the io dispatcher and turns it into an
 * S3Response through the injected adapter. Non-success statuses become S3Api exceptions: 404 maps
 * to S3NotFoundException and every other failing status maps to S3ConnectException.
 */
package com.selvoro.video.player.plugin.background.framead.api

import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.plugin.background.framead.data.S3Response
import com.selvoro.video.player.threading.DispatcherProvider
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class S3ApiImpl(
    private val httpClient: HttpClient2,
    private val jsonAdapter: JsonAdapter2<S3Response>,
    private val dispatcherProvider: DispatcherProvider
) : S3Api {

    override suspend operator fun get(videoId: Int): S3Response =
        withContext(dispatcherProvider.io) {
            val response = httpClient.get(buildUrl(videoId))
            // Malformed JSON makes the JSONObject constructor throw, and that exception escapes
            // unwrapped; only a null adapter result becomes S3ParseException.
            if (response.isSuccessful) {
                jsonAdapter.fromJsonObject(JSONObject(response.body)) ?: throw S3Api.S3ParseException()
            } else {
                throw if (response.status.code == 404) {
                    S3Api.S3NotFoundException()
                } else S3Api.S3ConnectException()
            }
        }

    private fun buildUrl(videoId: Int) =
        "https://s3.video-assets.example/v1/AUTH_PLACEHOLDER_ACCOUNT/v2/${videoId}.json"
}
