package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.USER_NOT_AUTHORIZED.
 */
class UserNotAuthorizedException : VideoLoadingException(VideoError.USER_NOT_AUTHORIZED.value,
        VideoError.USER_NOT_AUTHORIZED.message)
