package com.selvoro.horizonclient.config

/**
 * Hosts the client sends events to and loads schemas from.
 */
enum class HorizonEnvironment(val horizonTrackHost: String, val horizonSchemasHost: String) {
    PROD("https://horizon.video.example", "https://horizon.video.example")
}
