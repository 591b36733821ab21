package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.GEO_BLOCK.
 */
class GeoBlockException : VideoLoadingException(VideoError.GEO_BLOCK.value,
        VideoError.GEO_BLOCK.message)
