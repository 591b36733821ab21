/*
 * Holds session response strings, a fallback flag and playback version, all defaulted.
 */
package com.selvoro.video.sdk.model

data class Metrics(
    val videoSessionResponses: List<String> = listOf(),
    val videoSessionFallbackUsed: Boolean = false,
    val playbackVersion: String? = null
)
