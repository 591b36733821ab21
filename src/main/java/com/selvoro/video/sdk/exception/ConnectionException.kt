package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.CONNECTION_ERROR. A retry or the fallback service may succeed.
 */
class ConnectionException : VideoLoadingException(VideoError.CONNECTION_ERROR.value,
        VideoError.CONNECTION_ERROR.message), RecoverableException
