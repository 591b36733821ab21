package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.GEO_FENCING.
 */
class GeoFencingException : VideoLoadingException(VideoError.GEO_FENCING.value,
        VideoError.GEO_FENCING.message)
