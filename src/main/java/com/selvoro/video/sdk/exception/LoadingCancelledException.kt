package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.LOADING_CANCELLED.
 */
class LoadingCancelledException : VideoLoadingException(VideoError.LOADING_CANCELLED.value,
        VideoError.LOADING_CANCELLED.message)
