package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.
 */
class SimultaneousAccessExceededException : VideoLoadingException(VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.value,
        VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.message)
