package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.LOGIN_REQUIRED.
 */
class LoginRequiredException : VideoLoadingException(VideoError.LOGIN_REQUIRED.value,
        VideoError.LOGIN_REQUIRED.message)
