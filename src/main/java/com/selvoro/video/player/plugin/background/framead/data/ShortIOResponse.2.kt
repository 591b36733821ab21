package com.selvoro.video.player.plugin.background.framead.data

/**
 * Carries only the shortened URL produced from an original URL.
 */
data class ShortIOResponse(
    val shortURL: String
)
