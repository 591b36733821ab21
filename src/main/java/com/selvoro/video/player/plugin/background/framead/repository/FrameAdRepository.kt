package com.selvoro.video.player.plugin.background.framead.repository

import android.graphics.Bitmap
import com.selvoro.video.player.plugin.background.framead.data.AdParams
import com.selvoro.video.player.plugin.background.framead.data.GAMResponse

/**
 * Repository for the Frame Ad data.
 *
 * Builds ad URLs, fetches ads, shortens URLs, generates QR codes, loads bitmaps
 * and sends impression pixels.
 */
interface FrameAdRepository {
    /**
     * Build the ad URL using the provided parameters.
     *
     * @param adParams The parameters to include in the ad URL.
     * @return The built ad URL.
     */
    fun buildAdUrl(adParams: AdParams): String

    /**
     * Shorten the given URL using URL shortener service.
     *
     * @param url The URL to be shortened.
     * @return The shortened URL.
     */
    suspend fun shortenUrl(url: String): String

    /**
     * Fetch the ad from the given URL.
     *
     * @param adUrl The URL to fetch the ad from.
     * @return The ad response.
     */
    suspend fun fetchAd(adUrl: String): GAMResponse

    /**
     * Generate a QR code bitmap for the given URL.
     *
     * @param shortUrl The URL to generate the QR code for.
     * @return The QR code bitmap.
     */
    suspend fun generateQrCode(shortUrl: String): Bitmap

    /**
     * Load a bitmap from the given image URL.
     *
     * @param image The URL of the image to load.
     * @return The loaded bitmap.
     */
    suspend fun loadBitmap(image: String): Bitmap

    /**
     * Send an impression pixel to the given pixel URL.
     *
     * @param pixel The URL of the pixel to send.
     */
    suspend fun sendPixel(pixel: String)
}
