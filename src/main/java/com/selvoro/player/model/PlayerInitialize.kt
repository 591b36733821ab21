/*
 * Immutable bundle of video, ads, settings, metrics and plugin configuration. It is built either
 * from a filled PlayerInitBuilder or through a builder block.
 */
package com.selvoro.player.model

import com.selvoro.player.model.builders.PlayerInitBuilder
import io.meltaria.player.plugin.PluginEntry

data class PlayerInitialize(
    val video: PlayerConfiguration.Video,
    val playerAds: PlayerConfiguration.PlayerAds,
    val settings: PlayerConfiguration.Settings,
    val gaMetrics: PlayerConfiguration.GAMetrics,
    val plugins: List<PluginEntry>
) {
    constructor(playerInitBuilder: PlayerInitBuilder): this(
        video = playerInitBuilder.video,
        playerAds = playerInitBuilder.playerAds,
        settings = playerInitBuilder.settings,
        gaMetrics = playerInitBuilder.gaMetrics,
        plugins = playerInitBuilder.plugins
    )

    companion object {
        // Lets callers write PlayerInitialize { ... }. The block configures a new
        // PlayerInitBuilder, and the result of its build() is returned.
        operator fun invoke(builder: PlayerInitBuilder.() -> Unit): PlayerInitialize {
            return PlayerInitBuilder().apply(builder).build()
        }
    }
}
