package io.meltaria.player.base

/**
 * Events of the frame ad shown beside the video.
 */
enum class FrameAdEvent(val value: String) {
    BUTTON_CLICKED_FRAME_AD("player:buttonClickedFrameAd"),
    CLICK_URL_FRAME_AD("player:clickUrlFrameAd"),
    CONFIG_FRAME_AD("player:configFrameAd"),
    DID_DISPLAY_FRAME_AD("player:didDisplayFrameAd"),
    DID_FRAME_AD("player:didFrameAd"),
    DID_GAM_FRAME_AD("player:didGamFrameAd"),
    DID_HIDE_FRAME_AD("player:didHideFrameAd"),
    DID_IMAGE_FRAME_AD("player:didImageFrameAd"),
    DID_PIXEL_FRAME_AD("player:didPixelFrameAd"),
    DID_QR_CODE_FRAME_AD("player:didQrCodeFrameAd"),
    DID_URL_FRAME_AD("player:didUrlFrameAd"),
    MARGINS_FRAME_AD("player:marginsFrameAd"),
    SKIP_FRAME_AD("player:skipFrameAd"),
    WILL_DISPLAY_FRAME_AD("player:willDisplayFrameAd"),
    WILL_FRAME_AD("player:willFrameAd"),
    WILL_GAM_FRAME_AD("player:willGamFrameAd"),
    WILL_HIDE_FRAME_AD("player:willHideFrameAd"),
    WILL_IMAGE_FRAME_AD("player:willImageFrameAd"),
    WILL_PIXEL_FRAME_AD("player:willPixelFrameAd"),
    WILL_QR_CODE_FRAME_AD("player:willQrCodeFrameAd"),
    WILL_URL_FRAME_AD("player:willUrlFrameAd")
}
