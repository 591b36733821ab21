package com.selvoro.video.player.plugin.background.framead.util

import android.graphics.Bitmap

/**
 * Generates a QR code bitmap from a URL.
 */
interface QrCodeGenerator {
    /**
     * @throws FrameAdException.QRCodeError If the URL is empty or an encoding error occurs
     */
    suspend fun generate(url: String, width: Int, height: Int): Bitmap

    /**
     * Thrown by [QrCodeGenerator] if the provided url is empty.
     */
    class EmptyUrlException : Exception("URL cannot be empty")
}
