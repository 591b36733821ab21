package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.RESTRICTED_CONTENT.
 */
class RestrictedContentException : VideoLoadingException(VideoError.RESTRICTED_CONTENT.value,
        VideoError.RESTRICTED_CONTENT.message)
