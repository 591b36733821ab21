package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.UNEXPECTED_LOAD. A retry or the fallback service may succeed.
 */
class UnexpectedLoadException() : VideoLoadingException(VideoError.UNEXPECTED_LOAD.value,
        VideoError.UNEXPECTED_LOAD.message), RecoverableException {
    constructor(cause: Throwable) : this() { initCause(cause) }
}
