package com.selvoro.video.sdk.service.params

/**
 * The viewer's coordinates, sent with a video session request.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
