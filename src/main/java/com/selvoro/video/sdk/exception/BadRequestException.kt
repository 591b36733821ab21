package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.BAD_REQUEST.
 */
class BadRequestException : VideoLoadingException(VideoError.BAD_REQUEST.value,
        VideoError.BAD_REQUEST.message)
