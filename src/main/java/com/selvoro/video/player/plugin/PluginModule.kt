/*
 * Declares the contract a plugin module fulfils, and a registrar that combines a module's own
 * plugins with a fixed shared set. A module supplies plugin names, an initialize hook and
 * registerPlugins. registerAll calls registerPlugins first and then passes each shared entry to
 * the Meltaria Loader in a fixed order. No state is kept here: every registration goes straight to
 * Loader, so calling registerAll again repeats the whole sequence.
 */
package com.selvoro.video.player.plugin

import com.selvoro.video.player.plugin.container.AdsPlugin
import com.selvoro.video.player.plugin.container.CuepointPlugin
import com.selvoro.video.player.plugin.container.IdPlugin
import com.selvoro.video.player.plugin.container.PauseTooLongPlugin
import com.selvoro.video.player.plugin.container.PlaybackLogPlugin
import com.selvoro.video.player.plugin.container.SimulcastPingPlugin
import com.selvoro.video.player.plugin.container.epg.EPGPlugin
import com.selvoro.video.player.plugin.container.ga.GAPlugin
import com.selvoro.video.player.plugin.container.hits.HitsPlugin
import com.selvoro.video.player.plugin.container.horizon.HorizonPlugin
import com.selvoro.video.player.plugin.container.session.SimultaneousAccessPlugin
import com.selvoro.video.player.plugin.container.stats.SessionStatsPlugin
import com.selvoro.video.player.plugin.container.youbora.YouboraPlugin
import com.selvoro.video.player.plugin.control.DrawerAccessibilityPlugin
import com.selvoro.video.player.plugin.control.StartOverPlugin
import com.selvoro.video.player.plugin.control.WatchNowPlugin
import com.selvoro.video.player.plugin.core.BackgroundDetectionPlugin
import com.selvoro.video.player.plugin.core.LiveStopPlugin
import com.selvoro.video.player.plugin.core.MetricsSessionPlugin
import com.selvoro.video.player.plugin.core.StopDetectionPlugin
import com.selvoro.video.player.plugin.core.SubtitleOcclusionPlugin
import com.selvoro.video.player.plugin.core.accessibility.AccessibilityManagerPlugin
import com.selvoro.video.player.plugin.core.accessibility.AccessibilityPlugin
import com.selvoro.video.player.plugin.core.horizon.ads.HorizonAdsInfoPlugin
import com.selvoro.video.player.plugin.core.horizon.environment.HorizonEnvironmentPlugin
import com.selvoro.video.player.plugin.core.horizon.error.HorizonErrorPlugin
import com.selvoro.video.player.plugin.core.horizon.error.HorizonFrameAdErrorPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonContainerPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonCorePlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonDFPPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonFrameAdEventsPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonMediaControlEventsPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonPlaybackMetadataPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonPlaybackPlugin
import com.selvoro.video.player.plugin.core.horizon.session.OfflineSessionInfoPlugin
import com.selvoro.video.player.plugin.core.horizon.session.SessionInfoPlugin
import com.selvoro.video.player.plugin.core.mediasession.MediaSessionPlugin
import com.selvoro.video.player.plugin.background.framead.FrameAdPlugin
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.control.LatencyPlugin
import io.meltaria.player.plugin.control.NerdStatsPlugin

interface PluginModule {
    /**
     * Plugin names the module exposes; the registrar itself never reads this list.
     */
    val pluginNames: List<String>
    /**
     * Module start-up hook; DefaultPlugins implements it by handing itself to
     * PluginRegistrar.registerAll.
     */
    fun initialize()
    /**
     * Registers the module's own entries. registerAll calls it before any shared entry, so module
     * plugins come before the shared ones in Loader registration order.
     */
    fun registerPlugins()

    /**
     * Stateless singleton holding the shared registration sequence that each module passed to
     * registerAll receives.
     */
    object PluginRegistrar {
        fun registerAll(module: PluginModule) {
            // Runs first so module-specific entries are registered before the shared list. If it
            // throws, none of the shared entries below are registered.
            module.registerPlugins()

            Loader.register(IdPlugin.entry)
            Loader.register(GAPlugin.entry)
            Loader.register(EPGPlugin.entry)
            Loader.register(SessionStatsPlugin.entry)
            Loader.register(HorizonPlugin.entry)
            Loader.register(MetricsSessionPlugin.entry)
            // SessionInfoPlugin and OfflineSessionInfoPlugin expose pluginEntry, HitsPlugin a
            // getEntry() function and FrameAdPlugin an ENTRY constant; the registrar reads
            // whichever accessor each class defines.
            Loader.register(SessionInfoPlugin.pluginEntry)
            Loader.register(OfflineSessionInfoPlugin.pluginEntry)
            Loader.register(HorizonEnvironmentPlugin.entry)
            Loader.register(HorizonErrorPlugin.entry)
            Loader.register(HorizonCorePlugin.entry)
            Loader.register(HorizonPlaybackPlugin.entry)
            Loader.register(HorizonMediaControlEventsPlugin.entry)
            Loader.register(HorizonPlaybackMetadataPlugin.entry)
            Loader.register(HorizonAdsInfoPlugin.entry)
            Loader.register(HorizonContainerPlugin.entry)
            Loader.register(HorizonDFPPlugin.entry)
            Loader.register(YouboraPlugin.entry)
            Loader.register(PauseTooLongPlugin.entry)
            Loader.register(PlaybackLogPlugin.entry)
            Loader.register(CuepointPlugin.entry)
            Loader.register(SubtitleOcclusionPlugin.entry)
            Loader.register(AdsPlugin.entry)
            // BackgroundDetectionPlugin, MediaSessionPlugin and PlaybackLogPlugin are also
            // registered by DefaultPlugins as internal audio plugins through a separate Loader
            // method.
            Loader.register(BackgroundDetectionPlugin.entry)
            Loader.register(MediaSessionPlugin.pluginEntry)
            Loader.register(AccessibilityPlugin.entry)
            Loader.register(AccessibilityManagerPlugin.entry)
            Loader.register(WatchNowPlugin.entry)
            // DrawerAccessibilityPlugin is registered here and also in
            // DefaultPlugins.registerPlugins, so with that module Loader receives this entry
            // twice.
            Loader.register(DrawerAccessibilityPlugin.entry)
            Loader.register(StartOverPlugin.entry)
            Loader.register(HitsPlugin.getEntry())
            Loader.register(SimulcastPingPlugin.entry)
            Loader.register(SimultaneousAccessPlugin.entry)
            Loader.register(StopDetectionPlugin.entry)
            // NerdStatsPlugin and LatencyPlugin come from the Meltaria library, not from this
            // package.
            Loader.register(NerdStatsPlugin.entry)
            Loader.register(LatencyPlugin.entry)
            // The frame-ad entries are grouped at the end: FrameAdPlugin itself, then its Horizon
            // events and error reporters.
            Loader.register(FrameAdPlugin.ENTRY)
            Loader.register(HorizonFrameAdEventsPlugin.entry)
            Loader.register(HorizonFrameAdErrorPlugin.entry)
            Loader.register(LiveStopPlugin.entry)
        }
    }
}
