package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.VIDEO_NOT_FOUND.
 */
class VideoNotFoundException : VideoLoadingException(VideoError.VIDEO_NOT_FOUND.value,
        VideoError.VIDEO_NOT_FOUND.message)
