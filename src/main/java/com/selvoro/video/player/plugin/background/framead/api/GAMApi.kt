package com.selvoro.video.player.plugin.background.framead.api

import com.selvoro.video.player.plugin.background.framead.data.AdParams
import com.selvoro.video.player.plugin.background.framead.data.GAMResponse

/**
 * Interface for interacting with Google Ad Manager (GAM) services.
 */
internal interface GAMApi {
    /**
     * Builds the request URL for fetching ads.
     *
     * @param adParams The ad parameters used for building the request.
     * @return The constructed request URL.
     */
    fun buildAdUrl(adParams: AdParams): String

    /**
     * Fetches an ad from the given ad URL.
     *
     * @param adUrl The URL to fetch the ad from.
     * @return The fetched GAM response.
     */
    suspend fun fetchAd(adUrl: String): GAMResponse

    /**
     * Records an impression for a given pixel URL.
     *
     * @param pixel The pixel URL to be recorded.
     */
    suspend fun recordImpression(pixel: String)

    /**
     * Thrown when the adapter returns null. GAMApiImpl.fetchAd rewraps it as
     * FrameAdException.GAMError, so callers only see that type.
     */
    class DeserializationException : Exception("Error deserializing GAM response")
    /**
     * Raised for a non-successful HTTP response. GAMApiImpl rewraps it as GAMError or PixelError
     * carrying this message.
     */
    class RequestException(override val message: String) : Exception(message)
}
