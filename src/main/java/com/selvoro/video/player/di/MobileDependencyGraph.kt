/*
 * Extends the base graph with phone-specific implementations for plugins, event filters, track
 * selection, picture-in-picture, view sizing and poster loading. Its init block runs after the
 * base class has registered its entries, so any key set here replaces the base factory, and
 * factories here still resolve Context and TimeProvider from the combined map when invoked. Every
 * entry in this block is a plain lambda, so each lookup creates a new object.
 */
package com.selvoro.video.player.di

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.selvoro.video.player.PlayerViewLifecycle
import com.selvoro.video.player.NoOpPlayerViewLifecycle
import com.selvoro.video.player.container.ContainerEventFilter
import com.selvoro.video.player.container.DefaultContainerEventFilter
import com.selvoro.video.player.core.CoreEventFilter
import com.selvoro.video.player.core.DefaultCoreEventFilter
import com.selvoro.video.player.device.DefaultPlayerInfo
import com.selvoro.video.player.device.DefaultPlayerViewSizeProvider
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.device.PlayerViewSizeProvider
import com.selvoro.video.player.pip.PipControllerLegacy
import com.selvoro.video.player.pip.PipStateListener
import com.selvoro.video.player.pip.SupportedPipManager
import com.selvoro.video.player.playback.DefaultPlaybackEventFilter
import com.selvoro.video.player.playback.MobileDefaultTrackSelectorFactory
import com.selvoro.video.player.playback.PlaybackEventFilter
import com.selvoro.video.player.playback.TrackSelectorFactory
import com.selvoro.video.player.plugin.DefaultPlugins
import com.selvoro.video.player.plugin.PluginModule
import com.selvoro.video.player.plugin.core.drawer.DefaultDrawerInteractionHandlerFactory
import com.selvoro.video.player.plugin.core.drawer.DrawerInteractionHandlerFactory
import com.selvoro.video.player.plugin.core.notification.PosterBitmapLoader
import com.selvoro.video.player.time.TimeProvider

@Keep
internal open class MobileDependencyGraph : BaseDependencyGraph() {
    init {
        dependencies[PluginModule::class] = { DefaultPlugins() }
        dependencies[CoreEventFilter::class] = { DefaultCoreEventFilter() }
        dependencies[ContainerEventFilter::class] = { DefaultContainerEventFilter() }
        dependencies[PlaybackEventFilter::class] = { DefaultPlaybackEventFilter() }
        dependencies[PlayerInfo::class] = { DefaultPlayerInfo() }
        // Resolves the application context at lookup time from the base entry.
        dependencies[TrackSelectorFactory::class] = { MobileDefaultTrackSelectorFactory(dependencies.getValue(Context::class)() as Context) }
        dependencies[DrawerInteractionHandlerFactory::class] = { DefaultDrawerInteractionHandlerFactory() }
        // The API level is checked on each lookup: Android 8.0 (API 26, O) and later get
        // SupportedPipManager, while a device on API 25 gets PipControllerLegacy.
        dependencies[PipStateListener::class] = { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) SupportedPipManager() else PipControllerLegacy() }
        dependencies[PlayerViewSizeProvider::class] = { DefaultPlayerViewSizeProvider() }
        dependencies[PlayerViewLifecycle::class] = { NoOpPlayerViewLifecycle() }
        // Each loader pairs the application context with a new SystemTimeProvider2 from the base
        // graph, unless the TimeProvider entry has been replaced.
        dependencies[PosterBitmapLoader::class] = {
            PosterBitmapLoader(
                context = dependencies.getValue(Context::class)() as Context,
                timeProvider = dependencies.getValue(TimeProvider::class)() as TimeProvider
            )
        }
    }
}
