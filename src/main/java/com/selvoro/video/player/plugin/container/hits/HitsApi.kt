/*
 * Declares the two suspending calls for hit reporting, fetching an access key and sending a signed
 * hit, both able to throw HitsApiException.
 */
package com.selvoro.video.player.plugin.container.hits

interface HitsApi {
    @Throws(WebMediaHitsApi.HitsApiException::class)
    suspend fun sendHit(
        baseUrl: String,
        videoId: Int,
        programId: Int,
        clientSignature: String
    )

    @Throws(WebMediaHitsApi.HitsApiException::class)
    suspend fun fetchAccessKey(
        baseUrl: String,
        videoId: Int,
        programId: Int
    ): String
}
