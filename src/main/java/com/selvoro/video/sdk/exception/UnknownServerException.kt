package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.UNKNOWN_SERVER. A retry or the fallback service may succeed.
 */
class UnknownServerException : VideoLoadingException(VideoError.UNKNOWN_SERVER.value,
        VideoError.UNKNOWN_SERVER.message), RecoverableException
