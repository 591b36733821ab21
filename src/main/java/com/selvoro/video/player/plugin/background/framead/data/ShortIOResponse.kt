/*
 * Wraps the shortURL string that ShortUrlAdapter reads from a JSON response.
 */
package com.selvoro.video.player.plugin.background.framead.data

data class ShortIOResponse(
    val shortURL: String
)
