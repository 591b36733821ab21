/*
 * Reads cuepoints from the video info of each loaded resource and triggers a container event when
 * playback reaches a cuepoint's second. Listeners are rebound to the current playback on every
 * playback change. Metadata loading clears the state, resource loading fills the cuepoint array
 * and announces it, and position updates compare the whole-second position with every cuepoint. A
 * per-index map stops a cuepoint from firing twice and re-arms it once the position leaves that
 * second.
 */
package com.selvoro.video.player.plugin.container

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerEventData
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent

@Keep
class CuepointPlugin(container: Container): ContainerPlugin(container, name = name) {

    /**
     * Holds -1 until a first position arrives, so that first update always counts as a new second.
     */
    private var lastVideoPositionInSeconds: Int = -1
    private var cuepoints: Array<Cuepoint>? = null
    /**
     * Maps each cuepoint index to whether it has fired in the current matching second; a missing
     * entry counts as not fired.
     */
    private var cuepointsTriggered: MutableMap<Int, Boolean> = mutableMapOf()
    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) {
            bindPlaybackEvents()
        }
    }

    private fun bindPlaybackEvents() {
        stopPlaybackEvents()

        container.playback?.let { playback ->
            playbackListenerIds.add(listenTo(playback, PlayerInternalEvent.WILL_LOAD_MEDIA_METADATA.value) {
                resetCuepoints()
            })
            playbackListenerIds.add(listenTo(playback, PlayerInternalEvent.DID_LOAD_RESOURCE.value) {
                loadCuepoints(it)
            })
            playbackListenerIds.add(listenTo(playback, Event.DID_UPDATE_POSITION.value) {
                // Updates are skipped until cuepoints load, so lastVideoPositionInSeconds stays
                // unchanged until then.
                if (cuepointsListNotEmpty()) {
                    handlePositionUpdate(it)
                }
            })
        }
    }

    private fun checkCuepointTime(index: Int, cuepoint: Cuepoint, position: Int) {
        // The time is compared in whole seconds; for example, 12500 becomes 12.
        val time = cuepoint.time / 1000
        val timeDiff = position - time
        // With positions 11, 12 and 13 against second 12, the cuepoint fires at 12 and is re-armed
        // at 13, so a seek back to 12 fires it again.
        if (timeDiff == 0) {
            if (cuepointReachedNotTriggered(index)) {
                triggerCuepointReachedEvent(cuepoint)
                cuepointsTriggered[index] = true
            }
        } else {
            cuepointsTriggered[index] = false
        }
    }

    private fun cuepointReachedNotTriggered(index: Int) = cuepointsTriggered[index] != true

    private fun cuepointsListNotEmpty() = cuepoints?.isNotEmpty() == true

    private fun handlePositionUpdate(bundle: Bundle?) {
        // A missing or NaN time is ignored; otherwise the seconds are truncated, so 12.9 becomes
        // 12.
        bundle
            ?.getDouble("time", Double.NaN)
            ?.takeUnless { it.isNaN() }
            ?.toInt()
            ?.let { position ->
                if (playbackIsPlaying() && secondHasPassed(position)) {
                    cuepoints?.forEachIndexed { index, cuepoint ->
                        checkCuepointTime(index, cuepoint, position)
                    }
                }
                // This is updated even while not playing, so a paused position counts as already
                // seen.
                lastVideoPositionInSeconds = position
            }
    }

    private fun loadCuepoints(bundle: Bundle?) {
        bundle
            ?.getParcelable<VideoInfo2>("videoInfo")
            ?.cuepoints
            ?.takeIf { it.isNotEmpty() }
            ?.toTypedArray()
            ?.let { cuepointsLoaded ->
                cuepoints = cuepointsLoaded
                Bundle().also { bundle ->
                    bundle.putParcelableArray(PlayerEventData.CUEPOINTS_LOADED.value, cuepointsLoaded)
                    container.trigger(PlayerEvent.DID_LOAD_CUEPOINTS.value, bundle)
                }
            }
    }

    private fun playbackIsPlaying() = container.playback?.state == Playback.State.PLAYING

    override fun destroy() {
        // Cuepoint state is cleared before the superclass tears down.
        resetCuepoints()
        super.destroy()
    }

    private fun resetCuepoints() {
        cuepoints = null
        cuepointsTriggered = mutableMapOf()
        lastVideoPositionInSeconds = -1
    }

    /**
     * This is true for any change in position, including a backward seek.
     */
    private fun secondHasPassed(position: Int) = lastVideoPositionInSeconds - position != 0

    private fun stopPlaybackEvents() {
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }

    private fun triggerCuepointReachedEvent(cuepoint: Cuepoint) {
        Bundle().also { bundle ->
            bundle.putParcelable(PlayerEventData.CUEPOINT_REACHED.value, cuepoint)
            container.trigger(PlayerEvent.DID_REACH_CUEPOINT.value, bundle)
        }
    }

    @Keep
    companion object {
        /**
         * The same name serves as the plugin's own name and as its registry entry.
         */
        const val name = "cuepointPlugin"

        val entry = PluginEntry.Container(
            name = name,
            factory = ::CuepointPlugin
        )
    }
}
