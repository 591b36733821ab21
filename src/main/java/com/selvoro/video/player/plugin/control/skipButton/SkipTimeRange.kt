/*
 * Sorts a playback position against a pair of start and end cuepoints and drives a
 * SkipButtonStateMachine. The first five seconds after the start call onReveal. The rest of the
 * range, up to one second before the end, calls onShow. Any other position calls onExpire.
 * Cuepoint times are divided by 1000 into whole seconds. Nothing happens unless both cuepoints
 * exist and span at least 10 seconds.
 */
package com.selvoro.video.player.plugin.control.skipButton

import com.selvoro.video.player.plugin.container.Cuepoint
import com.selvoro.video.player.plugin.control.skipButton.TimeRangeState.InAttachedTimeRange
import com.selvoro.video.player.plugin.control.skipButton.TimeRangeState.InOutsideTimeRange
import com.selvoro.video.player.plugin.control.skipButton.TimeRangeState.InTimeRange
import com.selvoro.video.player.plugin.control.skipButton.stateMachine.SkipButtonStateMachine

internal class SkipTimeRange(
    private val startCuepoint: Cuepoint?,
    private val endCuepoint: Cuepoint?
) {
    /**
     * Compared with the inclusive count of seconds from start to end, so 10 needs end minus start
     * to be at least 9.
     */
    private val minimumSpan = 10
    private val endPadding = 5
    private val startLead = 0.5

    val endSeconds: Int?
        get() = endCuepoint?.toSeconds()

    private val timeRange: IntRange
        get() = withCuepoints { startCuepoint!!.range } ?: IntRange.EMPTY

    private val spanSeconds: Int
        get() = withCuepoints {
            val startSeconds = startCuepoint!!.toSeconds()
            val endSeconds = endCuepoint!!.toSeconds()
            // count() is 0 when end is before start, and a null cuepoint also gives 0, so in both
            // cases updatePosition does nothing.
            IntRange(startSeconds, endSeconds).count()
        } ?: 0

    private fun Cuepoint.toSeconds() = time / 1000

    private fun getStateAt(videoPositionInSeconds: Int): TimeRangeState {
        return withCuepoints {
            computeState(videoPositionInSeconds)
        } ?: TimeRangeState.InOutsideTimeRange
    }

    /**
     * An integer position satisfies pos <= end - 0.5 only when pos <= end - 1, so the end second
     * itself falls outside.
     */
    private fun containsPosition(videoPositionInSeconds: Int) = startCuepoint!!.toSeconds().toDouble() <= videoPositionInSeconds &&
        videoPositionInSeconds <= paddedStart(endCuepoint!!)

    /**
     * Example: start 60000 ms and end 90000 ms give 60..89, so 60-64 reveal, 65-89 show, and 59 or
     * 90 expire.
     */
    fun updatePosition(videoPosition: Int, stateMachine: SkipButtonStateMachine) {
        runIfLongEnough {
            when (getStateAt(videoPosition)) {
                InTimeRange ->
                    stateMachine.onReveal()
                InAttachedTimeRange ->
                    stateMachine.onShow()
                InOutsideTimeRange ->
                    stateMachine.onExpire()
            }
        }
    }

    // Inside the whole range: the first seconds after the start are the main range, the rest is attached to it.
    private fun computeState(videoPositionInSeconds: Int) =
        if (containsPosition(videoPositionInSeconds)) {
            if (videoPositionInSeconds in timeRange) {
                InTimeRange
            } else {
                InAttachedTimeRange
            }
        } else {
            InOutsideTimeRange
        }

    private fun paddedStart(cuepoint: Cuepoint) = (
        cuepoint.toSeconds() -
            startLead
        )

    private fun paddedEnd(cuepoint: Cuepoint) = cuepoint.toSeconds() + endPadding

    private fun runIfLongEnough(block: () -> Unit) {
        if (spanSeconds >= minimumSpan) {
            block()
        }
    }

    private fun <T : Any> withCuepoints(block: () -> T): T? =
        if (startCuepoint != null && endCuepoint != null) {
            block()
        } else {
            null
        }

    private val Cuepoint.range: IntRange
        get() = IntRange(toSeconds(), paddedEnd(this) - 1)
}
