/*
 * Computes quick-seek targets and keeps a running total for consecutive seeks in the same
 * direction. Each calculation zeroes the opposite direction's total, and reset clears both. The
 * calculate methods return the target paired with the accumulated amount, or null when no seek is
 * possible. seekForward and seekBackward apply that result to the core's active playback and fire
 * quick-seek and interaction events. The canSeek methods check each direction up front.
 */
package com.selvoro.video.player.plugin.core.quickseek

import com.selvoro.video.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.equalsDelta
import io.meltaria.player.utils.isInLiveEdge

class QuickSeekManager {
    /**
     * Totals are whole units added per seek. They only grow when a seek is not clamped.
     */
    private var forwardAccumulated: Int = 0
    private var backwardAccumulated: Int = 0

    fun reset() {
        forwardAccumulated = 0
        backwardAccumulated = 0
    }

    /**
     * For example, with position 35 and step 10, repeated calls give (25,10), (15,20), (5,30). At
     * position 5 the target clamps to 0 and the result is (0,0). At position 0.5 the result is
     * null.
     */
    fun calculateBackwardSeek(
        playbackPosition: Double,
        quickSeekDuration: Double = 10.0
    ): Pair<Double, Int>? {
        val seconds = playbackPosition - quickSeekDuration
        val nextPosition = Math.max(seconds, 0.0)

        // Switching direction restarts the forward count from zero.
        forwardAccumulated = 0

        if (playbackPosition < 1) {
            return null
        }

        if (seconds > 0) {
            // a backward seek will be made
            backwardAccumulated += quickSeekDuration.toInt()
            return nextPosition to backwardAccumulated
        }

        // A clamped seek still returns target 0, but reports 0 and leaves the total unchanged.
        return nextPosition to 0
    }

    /**
     * For example, with position 50, duration 100 and step 10, the results are (60,10) and then
     * (70,20). At 95, not near the end, the result is (100,0). It returns null at the live edge or
     * when position and duration are equal within the 0.9 delta.
     */
    fun calculateForwardSeek(
        playbackPosition: Double,
        playbackDuration: Double,
        isInLiveEdge: Boolean,
        quickSeekDuration: Double = 10.0
    ): Pair<Double, Int>? {
        val position = playbackPosition + quickSeekDuration
        val nextPosition = Math.min(position, playbackDuration)

        backwardAccumulated = 0

        if (isInLiveEdge || isNearEnd(playbackPosition, playbackDuration)) {
            return null
        }

        if (position < playbackDuration) {
            // a forward seek will be made
            forwardAccumulated += quickSeekDuration.toInt()
            return nextPosition to forwardAccumulated
        }

        return nextPosition to 0
    }

    fun seekForward(
        core: Core,
        useDynamicSeekDuration: Boolean = false
    ) {
        val playback = core.activePlayback ?: return
        // The dynamic step is a twentieth of the duration, so a duration of 600 gives 30 per seek,
        // added to the total as an Int.
        val seekDuration = if (useDynamicSeekDuration) playback.duration / 20 else 10.0
        val seekPosition = calculateForwardSeek(
            playbackPosition = playback.position,
            playbackDuration = playback.duration,
            isInLiveEdge = playback.isInLiveEdge,
            quickSeekDuration = seekDuration
        )
        // A null result means no seek happens and no events fire.
        seekPosition?.run {
            seekToPosition(this, core)
        }
    }

    private fun isNearEnd(playbackPosition: Double, playbackDuration: Double) =
        playbackDuration.equalsDelta(playbackPosition, 0.9)

    fun seekBackward(
        core: Core,
        useDynamicSeekDuration: Boolean = false
    ) {
        val playback = core.activePlayback ?: return
        val seekDuration = if (useDynamicSeekDuration) playback.duration / 20 else 10.0
        val seekPosition = calculateBackwardSeek(
            playbackPosition = playback.position,
            quickSeekDuration = seekDuration
        )
        seekPosition?.run {
            seekToPosition(this, core)
        }
    }

    /**
     * The accumulated amount is ignored here. The quick-seek event goes to the container, and the
     * interaction event goes to the core.
     */
    private fun seekToPosition(seekResult: Pair<Double, Int>, core: Core) {
        val (nextPosition, _) = seekResult
        core.activePlayback?.seek(nextPosition.toInt())
        core.activeContainer?.trigger(InternalEvent.DID_QUICK_SEEK.value)
        core.trigger(io.meltaria.player.base.InternalEvent.DID_UPDATE_INTERACTING.value)
    }

    /**
     * Not seekable, at the live edge, or near the end blocks a forward seek. The expression
     * reduces to !canSeek || isInLiveEdge || nearEnd.
     */
    fun canSeekForward(playback: Playback?): Boolean {
        if (playback == null) {
            return false
        }
        val canSeek = playback.canSeek
        val position = playback.position
        val duration = playback.duration
        val liveDvrIsNotInUse = playback.isInLiveEdge
        val nearEnd = duration.equalsDelta(position, 0.9)
        val cannotSeekForward = (canSeek && liveDvrIsNotInUse) || !canSeek || nearEnd

        return cannotSeekForward.not()
    }

    /**
     * False for a null playback, a playback that cannot seek, or a position of exactly 0.0.
     */
    fun canSeekBackward(playback: Playback?) =
        playback?.let { it.canSeek && it.position != 0.0 } ?: false

    companion object
}
