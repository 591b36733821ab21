/*
 * Maps app lifecycle events onto player events. Start and stop of the owner become foreground and
 * background events. Pause and resume become Amazon HUD open and close events, but only on Amazon
 * Android TV devices. Each event is sent to the core and then to every container of the core.
 * Entering the foreground also tries to restart playback on those devices, and the plugin observes
 * the lifecycle from construction until destroy.
 */
package com.selvoro.video.player.plugin.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.selvoro.video.player.extensions.exoPlayer
import com.selvoro.video.player.util.isAmazonDevice
import com.selvoro.video.player.util.isAndroidTv
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.log.Logger
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class BackgroundDetectionPlugin(
    core: Core,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
) : CorePlugin(core, name = "BackgroundDetectionPlugin"), LifecycleEventObserver {

    init {
        // An observer added to a lifecycle that is already started is caught up with the events it
        // missed, so creating this plugin while the app is visible runs the foreground path at
        // once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    companion object {
        val entry = PluginEntry.Core("BackgroundDetectionPlugin") { BackgroundDetectionPlugin(it) }
    }

    private fun triggerEvent(event: String) {
        core.trigger(event)
        core.containers.forEach {
            it.trigger(event)
        }
    }

    private fun closeAmazonHud() {
        if (isAndroidTv() && isAmazonDevice()) {
            Logger.info(name, "close Amazon Hud")
            triggerEvent(InternalEvent.DID_CLOSE_AMAZON_HUD.value)
        }
    }

    private fun enterForeground() {
        Logger.info(name, "enter foreground")
        triggerEvent(InternalEvent.DID_ENTER_FOREGROUND.value)
        resumePlayback()
    }

    private fun openAmazonHud() {
        if (isAndroidTv() && isAmazonDevice()) {
            Logger.info(name, "open Amazon Hud")
            triggerEvent(InternalEvent.DID_OPEN_AMAZON_HUD.value)
        }
    }

    private fun resumePlayback() {
        // Plays again on Amazon TV devices when the active playback has no ExoPlayer attached.
        core.activePlayback?.exoPlayer() ?: run {
            if (isAndroidTv() && isAmazonDevice()) {
                core.activePlayback?.play()
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Removal is needed because the lifecycle owner, by default the process one, outlives the
        // core and would keep calling a destroyed plugin.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> enterForeground()
            Lifecycle.Event.ON_STOP -> enterBackground()
            Lifecycle.Event.ON_PAUSE -> openAmazonHud()
            Lifecycle.Event.ON_RESUME -> closeAmazonHud()
            else -> {
                // Do nothing
            }
        }
    }

    private fun enterBackground() {
        Logger.info(name, "enter background")
        triggerEvent(InternalEvent.DID_ENTER_BACKGROUND.value)
    }
}
