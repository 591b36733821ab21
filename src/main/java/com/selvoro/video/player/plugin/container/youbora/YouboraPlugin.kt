/*
 * Feeds a YouboraManager from container and playback events. Loading a source fires init, the
 * playback's media metadata starts the session, and pause, stop and error are forwarded. Listeners
 * are rebound on each playback change. Each manager call gets a YouboraOptionsFactory built at
 * that moment from the container options, the active playback and the last video info. The manager
 * is destroyed with the plugin.
 */
package com.selvoro.video.player.plugin.container.youbora

import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent
import com.selvoro.video.player.extensions.disableAds
import com.selvoro.video.player.extensions.globoId
import com.selvoro.video.player.extensions.isDisasterRecoveryMode
import com.selvoro.video.player.extensions.videoSessionId
import com.selvoro.video.player.playback.AndyExoplayerPlayback
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.util.EnvironmentConfig
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

/**
 * Reports the container's playback to Youbora: a session starts when the video's metadata is
 * loaded (an ExoPlayer playback is attached to it), and pauses, stops and errors follow.
 */
@Keep
internal class YouboraPlugin(
    container: Container,
    private val manager: YouboraManager = YouboraManager()
) : ContainerPlugin(container, name) {

    private val playbackListenerIds = mutableListOf<String>()
    /**
     * The video info of the last metadata event. It is null until one arrives or when the bundle
     * lacks it.
     */
    private var videoInfo: VideoInfo2? = null

    init {
        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) { manager.fireInit() }
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { bindPlaybackEvents() }
        bindPlaybackEvents()
    }

    private fun bindPlaybackEvents() {
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
        val playback = container.playback ?: return
        playbackListenerIds.add(listenTo(playback, PlayerInternalEvent.DID_LOAD_MEDIA_METADATA.value) { bundle ->
            videoInfo = bundle?.getParcelable("videoInfo")
            manager.start(options(), BaseObject.applicationContext, null)
            // Only an ExoPlayer-based playback gets startPlayback; any other playback gets the
            // session start alone.
            if (playback is AndyExoplayerPlayback) manager.startPlayback(options(), playback)
        })
        playbackListenerIds.add(listenTo(playback, Event.DID_PAUSE.value) { manager.firePause() })
        playbackListenerIds.add(listenTo(playback, Event.DID_STOP.value) { manager.fireStop() })
        playbackListenerIds.add(listenTo(playback, Event.ERROR.value) { bundle ->
            bundle?.getParcelable<ErrorInfo>(Event.ERROR.value)?.let(manager::reportError)
        })
    }

    /**
     * Built fresh on each call, so later option or playback changes show up in the next call.
     */
    private fun options() = YouboraOptionsFactory(
        videoInfo = videoInfo,
        activePlayback = container.playback,
        videoSessionId = container.options.videoSessionId,
        youboraAccount = EnvironmentConfig.resolve(container.options).youboraAccount,
        globoId = container.options.globoId,
        source = container.options.source,
        disableAds = container.options.disableAds,
        isDisasterRecoveryMode = container.options.isDisasterRecoveryMode
    )

    override fun destroy() {
        manager.destroy()
        super.destroy()
    }

    @Keep
    companion object {
        const val name = "youbora"
        val entry = PluginEntry.Container(name, ::YouboraPlugin)
    }
}
