package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.PLAYER_NOT_SUPPORTED.
 */
class PlayerNotSupportedException : VideoLoadingException(VideoError.PLAYER_NOT_SUPPORTED.value,
        VideoError.PLAYER_NOT_SUPPORTED.message)
