/*
 * Pairs a domain with an originalURL; DomainUrlAdapter serializes it to JSON.
 */
package com.selvoro.video.player.plugin.background.framead.data

data class ShortIORequest(
    val domain: String,
    val originalURL: String
)
