package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.TIMESTAMP_ERROR.
 */
class TimestampErrorException : VideoLoadingException(VideoError.TIMESTAMP_ERROR.value,
        VideoError.TIMESTAMP_ERROR.message)
