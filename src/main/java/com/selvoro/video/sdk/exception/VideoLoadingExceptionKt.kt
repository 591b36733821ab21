/*
 * Turns a server error code and HTTP status into a VideoLoadingException subclass. The JvmName
 * annotation fixes the Java-visible class name for this top-level function.
 */
@file:JvmName("VideoLoadingExceptionKt")

package com.selvoro.video.sdk.exception

/**
 * Branches are tried in order, so a known code wins over the status: code "geo-block" with status
 * 503 gives GeoBlockException. A null or unrecognised code falls through to the status checks.
 */
internal fun getVideoLoadingException(code: String?, httpCode: Int): VideoLoadingException {
    return when {
        code == VideoError.RESOURCE_LOAD_ERROR.value -> ResourceLoadErrorException()
        code == VideoError.NO_SERVERS_AVAILABLE.value -> NoServersAvailableException()
        code == VideoError.VIDEO_NOT_FOUND.value -> VideoNotFoundException()
        code == VideoError.TIMESTAMP_ERROR.value -> TimestampErrorException()
        code == VideoError.BAD_REQUEST.value -> BadRequestException()
        code == VideoError.PLAYER_NOT_SUPPORTED.value -> PlayerNotSupportedException()
        code == VideoError.GEO_BLOCK.value -> GeoBlockException()
        code == VideoError.GEO_FENCING.value -> GeoFencingException()
        code == VideoError.DEVICE_NOT_REGISTERED.value -> DeviceNotRegisteredException()
        code == VideoError.SIMULTANEOUS_ACCESS_EXCEEDED.value -> SimultaneousAccessExceededException()
        code == VideoError.LOGIN_REQUIRED.value -> LoginRequiredException()
        code == VideoError.USER_NOT_AUTHORIZED.value -> UserNotAuthorizedException()
        code == VideoError.USER_BLOCKED.value -> UserBlockedException()
        // This is reached only when no code matched: status 502 gives UnknownServerException,
        // while 404 or 200 gives UnexpectedLoadException.
        httpCode in 500..599 -> UnknownServerException()
        else -> UnexpectedLoadException()
    }
}
