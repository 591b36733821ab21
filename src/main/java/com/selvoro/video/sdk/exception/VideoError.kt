/*
 * Pairs each string error code with a readable message for the SDK's loading exceptions.
 * getVideoLoadingException compares a server code against these values to pick an exception class.
 */
package com.selvoro.video.sdk.exception

internal enum class VideoError(val value: String, val message: String) {
    RESOURCE_LOAD_ERROR("resource-load-error", "Resource load error"),
    VIDEO_NOT_FOUND("video-not-found", "Video not found"),
    TIMESTAMP_ERROR("timestamp-error", "Device has a different time from the server"),
    BAD_REQUEST("bad-request", "Invalid or missing fields"),
    PLAYER_NOT_SUPPORTED("player-type-not-supported", "Player type is not supported"),
    GEO_BLOCK("geo-block", "Video cannot be displayed in this location"),
    GEO_FENCING("geo-fencing", "Video is not available in this location"),
    DEVICE_NOT_REGISTERED("device-not-registered", "Device not registered"),
    SIMULTANEOUS_ACCESS_EXCEEDED("simultaneous-access-exceeded", "There are many active sessions using this account."),
    LOGIN_REQUIRED("login-required", "Content available to subscribers only"),
    USER_NOT_AUTHORIZED("user-not-authorized", "User not authorized"),
    /**
     * getVideoLoadingException never compares server codes with this or the next two values. It
     * reaches UnknownServerException and UnexpectedLoadException through its HTTP-status fallback
     * instead.
     */
    NO_SERVERS_AVAILABLE("no-servers-available", "No servers available"),
    UNKNOWN_SERVER("unknown-server", "Unknown server"),
    UNEXPECTED_LOAD("unexpected-load", "Unexpected load"),
    /**
     * Nor are this, LOADING_CANCELLED or RESTRICTED_CONTENT checked there, so a server sending one
     * of these codes gets the status-based result.
     */
    CONNECTION_ERROR("connection-error", "Connection error"),
    LOADING_CANCELLED("loading-cancelled", "Loading cancelled"),
    RESTRICTED_CONTENT("restricted-content", "Restricted content"),
    USER_BLOCKED("user-blocked", "User blocked")
}
