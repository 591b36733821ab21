/*
 * Reports events to Horizon from core plugins. On construction the plugin subscribes to the core's
 * active-playback change event. On each change it stops every listener whose id is in
 * playbackListenerIds, then passes the new active playback, if there is one, to onPlaybackChanged.
 * Subclasses register their playback listeners in that hook and record the returned ids. The
 * session id is read again from the active container's metrics session on every access.
 */
package com.selvoro.video.player.plugin.core.horizon

import android.os.Bundle
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.video.player.extensions.metricsSession
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.core.CorePlugin

open class HorizonBasePlugin(
    core: Core,
    name: String
) : CorePlugin(core, name = name) {

    private val playerId: String = core.environment.playerId
    /**
     * Only ids added here are stopped on the next playback switch, so subclasses must record each
     * playback listener id.
     */
    protected val playbackListenerIds = mutableListOf<String>()

    protected fun getPlayerId2() = playerId

    protected val sessionId: String?
        get() {
            val data = core.activeContainer?.sharedData
            return data?.metricsSession?.videoSessionId
        }

    private fun stopPlaybackEvents() {
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }

    open fun onPlaybackChanged(playback: Playback) {}

    private fun listenToActivePlayback(core: Core) {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            onActivePlaybackChanged(this, core, it)
        }
    }

    fun withSessionId(block: (String) -> Unit) {
        sessionId?.let(block)
    }

    companion object {
        // Shared client for all Horizon plugins; null when it can't be created.
        val horizonClient: HorizonClient? = try {
            HorizonClient.get(BaseObject.applicationContext)
        } catch (e: Exception) {
            PlayerLog.error(
                javaClass.simpleName,
                "Error getting horizon client"
            )
            null
        }

        private fun onActivePlaybackChanged(
            plugin: HorizonBasePlugin,
            core: Core,
            bundle: Bundle?
        ) = with(plugin) {
            stopPlaybackEvents()
            // With no active playback the hook is not called, and no playback listeners remain
            // until the next change.
            core.activePlayback?.let(::onPlaybackChanged)
        }
    }

    init {
        listenToActivePlayback(core)
    }
}
