/*
 * Defines a closed set of ad failures in which each subclass pairs a message with a fixed
 * FrameAdEventError, so a handler can report any caught FrameAdException through eventError
 * without checking its concrete type.
 */
package com.selvoro.video.player.plugin.background.framead.data

import io.meltaria.player.base.FrameAdEventError

sealed class FrameAdException(
    override val message: String,
    val eventError: FrameAdEventError
) : Exception(message) {

    /**
     * Data class equality uses only the message, so two errors of the same subclass with the same
     * text compare equal even if their stack traces differ.
     */
    data class FrameAdError(override val message: String) :
        FrameAdException(message, FrameAdEventError.ERROR_FRAME_AD)

    data class GAMError(override val message: String) :
        FrameAdException(message, FrameAdEventError.GAM_ERROR_FRAME_AD)

    data class ImageError(override val message: String) :
        FrameAdException(message, FrameAdEventError.IMAGE_ERROR_FRAME_AD)

    data class QRCodeError(override val message: String) :
        FrameAdException(message, FrameAdEventError.QR_CODE_ERROR_FRAME_AD)

    data class PixelError(override val message: String) :
        FrameAdException(message, FrameAdEventError.PIXEL_ERROR_FRAME_AD)

    data class URLError(override val message: String) :
        FrameAdException(message, FrameAdEventError.URL_ERROR_FRAME_AD)
}
