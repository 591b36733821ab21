package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.RESOURCE_LOAD_ERROR. A retry or the fallback service may succeed.
 */
class ResourceLoadErrorException : VideoLoadingException(VideoError.RESOURCE_LOAD_ERROR.value,
        VideoError.RESOURCE_LOAD_ERROR.message), RecoverableException
