package com.selvoro.player.model

/**
 * Matching is exact and case-sensitive. Any unlisted or differently cased code falls back to
 * GenericError. Each call builds a new instance.
 */
internal fun String.getErrorType(): PlayerErrorType = when (this) {
    "simultaneous-access-exceeded" -> PlayerErrorType.SimultaneousAccessError()
    "device-not-registered" -> PlayerErrorType.DeviceRegisteredError()
    "restricted-content" -> PlayerErrorType.RestrictContentError()
    "geo-block" -> PlayerErrorType.GeoBlockError()
    "geo-fencing" -> PlayerErrorType.GeoFencingError()
    "video-not-found" -> PlayerErrorType.NotFoundError()
    "connection-error" -> PlayerErrorType.ConnectionError()
    "user-not-authorized" -> PlayerErrorType.UserAuthError()
    "login-required" -> PlayerErrorType.LoginError()
    else -> PlayerErrorType.GenericError()
}
