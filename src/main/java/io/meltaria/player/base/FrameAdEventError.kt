package io.meltaria.player.base

/**
 * Error events of the frame ad; each carries its failure message.
 */
enum class FrameAdEventError(val value: String) {
    DISPLAY_AD_ERROR_FRAME_AD("player:displayAdErrorFrameAd"),
    ERROR_FRAME_AD("player:errorFrameAd"),
    GAM_ERROR_FRAME_AD("player:gamErrorFrameAd"),
    HIDE_AD_ERROR_FRAME_AD("player:hideAdErrorFrameAd"),
    IMAGE_ERROR_FRAME_AD("player:imageErrorFrameAd"),
    PIXEL_ERROR_FRAME_AD("player:pixelErrorFrameAd"),
    QR_CODE_ERROR_FRAME_AD("player:qrCodeErrorFrameAd"),
    URL_ERROR_FRAME_AD("player:urlErrorFrameAd")
}
