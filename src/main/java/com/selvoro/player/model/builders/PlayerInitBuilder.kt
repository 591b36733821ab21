/*
 * The top-level DSL builder for player setup. Each section function runs its lambda through the
 * matching PlayerConfiguration factory and replaces that whole section. Plugins accumulate in call
 * order, and build hands the builder to PlayerInitialize. Any section never configured keeps the
 * default set below, except gaMetrics, which has none.
 */
package com.selvoro.player.model.builders

import com.selvoro.player.model.PlayerConfiguration
import com.selvoro.player.model.PlayerInitialize
import io.meltaria.player.plugin.PluginEntry

class PlayerInitBuilder {
    var video: PlayerConfiguration.Video = PlayerConfiguration.Video(isGloboVideo = true, audioRole = "", subtitleRole = "")
    var playerAds: PlayerConfiguration.PlayerAds = PlayerConfiguration.PlayerAds(true)
    var settings: PlayerConfiguration.Settings = PlayerConfiguration.Settings()
    var plugins = mutableListOf<PluginEntry>()
    /**
     * This property has no default, so gaMetrics { } must run before anything reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gaMetrics: PlayerConfiguration.GAMetrics

    /**
     * Calling a section function twice keeps only the last result, because the property is
     * overwritten, not merged.
     */
    fun video(init: VideoInitBuilder.() -> Unit) {
        this.video = PlayerConfiguration.Video.invoke(init)
    }

    fun playerAds(init: PlayerAdsInitBuilder.() -> Unit) {
        this.playerAds = PlayerConfiguration.PlayerAds(init)
    }

    fun gaMetrics(init: GAMetricsInitBuilder.() -> Unit) {
        this.gaMetrics = PlayerConfiguration.GAMetrics(init)
    }

    fun settings(init: SettingInitBuilder.() -> Unit) {
        this.settings = PlayerConfiguration.Settings(init)
    }

    fun plugin(plugin: PluginEntry) {
        plugins.add(plugin)
    }

    fun build() =
            PlayerInitialize(this)
}
