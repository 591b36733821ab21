package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.NO_SERVERS_AVAILABLE. A retry or the fallback service may succeed.
 */
class NoServersAvailableException : VideoLoadingException(VideoError.NO_SERVERS_AVAILABLE.value,
        VideoError.NO_SERVERS_AVAILABLE.message), RecoverableException
