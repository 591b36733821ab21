package com.selvoro.video.player.plugin.background.framead.data

/**
 * Holds the domain to shorten under and the URL to shorten.
 */
data class ShortIORequest(
    val domain: String,
    val originalURL: String
)
