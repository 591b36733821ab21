/*
 * Holds the fields of one tracking event tagged with an EventType; errorCode is the only nullable
 * field.
 */
package com.selvoro.globoid.connect.tracking.data.model

internal data class TrackingRequest(
    val clientId: String,
    val globoId: String,
    val trackId: String,
    val eventType: EventType,
    val deviceType: String,
    val versionOS: String,
    val versionSDK: String,
    val errorCode: String?,
)
