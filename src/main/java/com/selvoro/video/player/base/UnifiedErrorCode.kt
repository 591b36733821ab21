/*
 * Holds the unified error code strings and folds them into a smaller set of client codes.
 * getClientCode runs four private membership checks in a fixed order: webmedia, connection,
 * business, then playback. Business codes pass through unchanged, each other group collapses to
 * one code, and anything else becomes PLAYBACK_ERROR. Matching is exact string equality, so case
 * and separators count.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
object UnifiedErrorCode {
    const val SIMULTANEOUS_ACCESS_EXCEEDED: String = "simultaneous-access-exceeded"
    const val RESTRICTED_CONTENT: String = "restricted-content"
    const val DEVICE_NOT_REGISTERED: String = "device-not-registered"
    const val VIDEO_NOT_FOUND: String = "video-not-found"
    const val SERVICE_UNAVAILABLE_ERROR: String = "service-unavailable-error"
    const val PLAYBACK_CONNECTION_ERROR: String = "playback-connection-error"
    const val PLAYBACK_TYPE_RENDERER_ERROR: String = "playback-type-renderer-error"
    const val PLAYBACK_TYPE_SOURCE_ERROR: String = "playback-type-source-error"
    const val PLAYBACK_TYPE_UNEXPECTED_ERROR: String = "playback-type-unexpected-error"
    const val PLAYBACK_ERROR: String = "playback-error"
    const val PLAYBACK_FORBIDDEN_ERROR: String = "playback-forbidden-error"
    const val PLAYBACK_MEDIA_ERROR: String = "playback-media-error"
    const val WEBMEDIA_SERVICE_ERROR: String = "webmedia-service-error"
    const val TIMESTAMP_ERROR: String = "timestamp-error"
    const val UNEXPECTED_VIDEO_SERVICE_ERROR: String = "unexpected-video-service-error"
    const val UNEXPECTED_VIDEO_SERVICE_RESPONSE_ERROR: String = "unexpected-load"
    const val BAD_REQUEST_ERROR: String = "bad-request"
    const val NO_SERVERS_AVAILABLE: String = "no-servers-available"
    const val RESOURCE_LOAD_ERROR: String = "resource-load-error"
    const val UNKNOWN_SERVER: String = "unknown-server"
    const val USER_BLOCKED: String = "user-blocked"
    const val GEOBLOCK: String = "geo-block"
    const val LOGIN_REQUIRED: String = "login-required"
    const val LOCATION_UNAVAILABLE: String = "location-unavailable"
    const val PLAYER_NOT_SUPPORTED_ERROR: String = "player-type-not-supported"
    const val USER_NOT_AUTHORIZED: String = "user-not-authorized"
    const val INVALID_SOURCE: String = "invalid_source"
    const val CONNECTION_ERROR: String = "connection-error"
    const val GEOFENCING: String = "geo-fencing"
    const val DAI_ERROR: String = "dai-error"

    /**
     * getClientCode returns codes in this group as they are, e.g. geo-block comes back as
     * geo-block.
     */
    private fun isBusinessError(errorCode: String): Boolean {
        return when (errorCode) {
            GEOFENCING,
            DEVICE_NOT_REGISTERED,
            USER_BLOCKED,
            SIMULTANEOUS_ACCESS_EXCEEDED,
            RESTRICTED_CONTENT,
            VIDEO_NOT_FOUND,
            GEOBLOCK,
            LOGIN_REQUIRED,
            USER_NOT_AUTHORIZED,
            LOCATION_UNAVAILABLE
            -> true

            else -> false
        }
    }

    /**
     * Both connection codes fold into CONNECTION_ERROR, e.g. playback-connection-error is reported
     * as connection-error.
     */
    private fun isConnectionError(errorCode: String): Boolean = errorCode == CONNECTION_ERROR ||
            errorCode == PLAYBACK_CONNECTION_ERROR

    /**
     * Members map to WEBMEDIA_SERVICE_ERROR. UNEXPECTED_VIDEO_SERVICE_RESPONSE_ERROR matches
     * unexpected-load, and INVALID_SOURCE matches only invalid_source with an underscore.
     */
    private fun isWebmediaError(errorCode: String): Boolean {
        return when (errorCode) {
            UNEXPECTED_VIDEO_SERVICE_ERROR,
            BAD_REQUEST_ERROR,
            NO_SERVERS_AVAILABLE,
            RESOURCE_LOAD_ERROR,
            INVALID_SOURCE,
            TIMESTAMP_ERROR,
            UNEXPECTED_VIDEO_SERVICE_RESPONSE_ERROR,
            PLAYER_NOT_SUPPORTED_ERROR,
            UNKNOWN_SERVER
            -> true

            else -> false
        }
    }

    /**
     * Members map to PLAYBACK_MEDIA_ERROR, e.g. service-unavailable-error becomes
     * playback-media-error.
     */
    private fun isPlaybackError(errorCode: String): Boolean {
        return when (errorCode) {
            PLAYBACK_FORBIDDEN_ERROR,
            SERVICE_UNAVAILABLE_ERROR,
            PLAYBACK_TYPE_RENDERER_ERROR,
            PLAYBACK_TYPE_SOURCE_ERROR,
            PLAYBACK_TYPE_UNEXPECTED_ERROR
            -> true

            else -> false
        }
    }

    /**
     * The groups share no codes, so the check order matters only if a code is added to two of
     * them; then the earlier check wins. WEBMEDIA_SERVICE_ERROR, PLAYBACK_MEDIA_ERROR and
     * DAI_ERROR are in no group, so passing one in gives playback-error. Only CONNECTION_ERROR,
     * PLAYBACK_ERROR and the business codes map to themselves.
     */
    internal fun getClientCode(unifiedCode: String): String {
        return when {
            isWebmediaError(unifiedCode) -> WEBMEDIA_SERVICE_ERROR
            isConnectionError(unifiedCode) -> CONNECTION_ERROR
            isBusinessError(unifiedCode) -> unifiedCode
            isPlaybackError(unifiedCode) -> PLAYBACK_MEDIA_ERROR
            else -> PLAYBACK_ERROR
        }
    }
}
