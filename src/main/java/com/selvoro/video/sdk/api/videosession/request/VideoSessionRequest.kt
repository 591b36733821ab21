/*
 * Describes the JSON body of a video session request; kotlinx.serialization writes each property
 * under its SerialName key, lat and long may be null, and two fixed fields are set in the class
 * body.
 */
package com.selvoro.video.sdk.api.videosession.request

import com.selvoro.video.sdk.service.params.Capabilities
import com.selvoro.video.sdk.service.params.Metadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because version and consumption are declared in the body, they are left out of the data-class
 * equals, copy and toString, and callers cannot set them.
 */
@Serializable
data class VideoSessionRequest(
    @SerialName("video_id")
    val videoId: String,
    @SerialName("player_type")
    val playerType: String,
    @SerialName("player_version")
    val playerVersion: String,
    @SerialName("quality")
    val quality: String,
    @SerialName("content_protection")
    val contentProtection: String,
    @SerialName("tz")
    val timezoneOffset: String,
    @SerialName("ts")
    val timestamp: Long,
    @SerialName("lat")
    val latitude: String?,
    @SerialName("long")
    val longitude: String?,
    @SerialName("vsid")
    val videoSessionId: String,
    @SerialName("capabilities")
    val capabilities: Capabilities,
    @SerialName("metadata")
    val metadata: Metadata,
) {
    /**
     * With default Json settings, a property still equal to its initializer is left out of the
     * output unless encodeDefaults is enabled, so this key may not be sent.
     */
    @SerialName("version")
    val version: Int = 1

    /**
     * The same encodeDefaults rule applies to this key.
     */
    @SerialName("consumption")
    val consumption: String = "streaming"
}
