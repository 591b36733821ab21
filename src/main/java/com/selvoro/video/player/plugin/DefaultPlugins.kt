/*
 * Defines the default plugin module. It names four plugins and registers this build's control,
 * container and core plugin entries with the Meltaria Loader, plus a separate set as internal
 * audio plugins. Calling initialize hands the module to PluginModule.PluginRegistrar.registerAll.
 * That runs registerPlugins here first and then registers the shared entries, so these module
 * entries reach the Loader ahead of the shared list.
 */
package com.selvoro.video.player.plugin

import com.selvoro.video.player.plugin.container.LoadingPlugin
import com.selvoro.video.player.plugin.container.PlaybackLogPlugin
import com.selvoro.video.player.plugin.control.AndyFullscreenButton
import com.selvoro.video.player.plugin.control.AndyPlayButton
import com.selvoro.video.player.plugin.control.AndySeekbarPlugin
import com.selvoro.video.player.plugin.control.AndyTimeIndicatorPlugin
import com.selvoro.video.player.plugin.control.BackwardQuickSeekPlugin
import com.selvoro.video.player.plugin.control.DrawerAccessibilityPlugin
import com.selvoro.video.player.plugin.control.ForwardQuickSeekPlugin
import com.selvoro.video.player.plugin.control.FrameAdButtonPlugin
import com.selvoro.video.player.plugin.control.FullscreenPlaceholderPlugin
import com.selvoro.video.player.plugin.control.LiveIndicatorPlugin
import com.selvoro.video.player.plugin.control.MobileBackButtonPlugin
import com.selvoro.video.player.plugin.control.MobileVideoInfoPlugin
import com.selvoro.video.player.plugin.control.QuickSeekHintPlugin
import com.selvoro.video.player.plugin.control.SettingButtonPlugin
import com.selvoro.video.player.plugin.control.language.MobileLanguageMenuPlugin
import com.selvoro.video.player.plugin.control.skipButton.plugin.SkipOpeningButton
import com.selvoro.video.player.plugin.control.skipButton.plugin.SkipRecapButton
import com.selvoro.video.player.plugin.core.BackgroundDetectionPlugin
import com.selvoro.video.player.plugin.core.ZoomToFillPlugin
import com.selvoro.video.player.plugin.core.mediasession.MediaSessionPlugin
import com.selvoro.video.player.plugin.core.notification.MediaNotificationPlugin
import com.selvoro.video.player.plugin.core.quickseek.MobileQuickSeekPlugin
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.control.FullscreenButton

class DefaultPlugins : PluginModule {
    /**
     * A getter, so each read builds a new four-element list. One name comes from the Meltaria
     * FullscreenButton, while the button registered below is AndyFullscreenButton.
     */
    override val pluginNames: List<String>
        get() = listOf(
            "settingButton",
            FullscreenButton.name,
            "mobileBackButtonPlugin",
            "videoInfoPlugin"
        )

    /**
     * Entry point for the module. It does not call registerPlugins itself, because registerAll
     * does so before the shared list.
     */
    override fun initialize() {
        PluginModule.PluginRegistrar.registerAll(this)
    }

    /**
     * Registers entries in the listed order. MediaNotificationPlugin exposes pluginEntry rather
     * than entry, so a new plugin must use whatever accessor its class provides.
     */
    override fun registerPlugins() {
        Loader.register(SettingButtonPlugin.entry)
        Loader.register(AndySeekbarPlugin.entry)
        Loader.register(AndyTimeIndicatorPlugin.entry)
        Loader.register(LiveIndicatorPlugin.entry)
        Loader.register(MobileVideoInfoPlugin.entry)
        Loader.register(AndyPlayButton.entry)
        Loader.register(AndyFullscreenButton.entry)
        Loader.register(SkipOpeningButton.entry)
        Loader.register(SkipRecapButton.entry)
        Loader.register(DrawerAccessibilityPlugin.entry)
        Loader.register(MobileQuickSeekPlugin.entry)
        Loader.register(QuickSeekHintPlugin.entry)
        Loader.register(MobileBackButtonPlugin.entry)
        Loader.register(FullscreenPlaceholderPlugin.entry)
        Loader.register(ZoomToFillPlugin.entry)
        Loader.register(MediaNotificationPlugin.pluginEntry)
        Loader.register(BackwardQuickSeekPlugin.entry)
        Loader.register(ForwardQuickSeekPlugin.entry)
        Loader.register(LoadingPlugin.entry)
        Loader.register(MobileLanguageMenuPlugin.entry)
        Loader.register(FrameAdButtonPlugin.entry)

        // LoadingPlugin and MediaNotificationPlugin are passed to both register and
        // registerInternalAudioPlugin, and the other three audio entries also appear in the shared
        // list in registerAll.
        Loader.registerInternalAudioPlugin(LoadingPlugin.entry)
        Loader.registerInternalAudioPlugin(PlaybackLogPlugin.entry)
        Loader.registerInternalAudioPlugin(BackgroundDetectionPlugin.entry)
        Loader.registerInternalAudioPlugin(MediaSessionPlugin.pluginEntry)
        Loader.registerInternalAudioPlugin(MediaNotificationPlugin.pluginEntry)
    }
}
