/*
 * Keeps per-session playback state for analytics reporting: three stopwatches for play, seek and
 * position time, the current position and minute, and flag pairs for clicks and hit types. Player
 * lifecycle callbacks (onStart, onPaused, onResumed, onEnded, handleSeek) start and stop the
 * timers and capture the position. Mark methods arm hits, and take methods hand each armed hit out
 * once as 1 or 0. consumeSlice turns seek-timer progress against the video duration into one-time
 * percentage milestones. reset returns every field to its initial state, and onStart calls it
 * before marking the tracker ready.
 */
package com.selvoro.video.player.plugin.container.ga

import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.plugin.container.UserInfo
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.time.Stopwatch

import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback

/**
 * Tracks playback state, timers, and pending analytics hits.
 */
class GaPlaybackTracker(
    val container: Container
) {
    /**
     * reset replaces these stopwatches rather than restarting them, so a reference held across a
     * reset points at a stale timer.
     */
    var playTimer = Stopwatch()
    private var seekTimer = Stopwatch()
    var positionTimer = Stopwatch()

    var videoInfo: VideoInfo2? = null
    var userInfo: UserInfo? = null
    var minute: Int = 0
    /**
     * Set only by onResumed and by handleSeek(false), both from currentPosition.
     */
    var position: Int = 0
        private set
    var isStarted: Boolean = false
    var isSeekPending: Boolean = false

    /**
     * Click flags come in pairs; the take methods read and clear the Alt flag of each pair.
     */
    private var shareClick = ClickState.NOT_CLICKED
    private var shareClickAlt = ClickState.NOT_CLICKED
    private var adClick = ClickState.NOT_CLICKED
    private var adClickAlt = ClickState.NOT_CLICKED

    /**
     * An Alt hit moves from NOT_SENT to READY_TO_SEND through a mark method and to SENT through a
     * take method; reset is the only place that sets NOT_SENT again.
     */
    private var pauseHit = HitState.NOT_SENT
    private var pauseHitAlt = HitState.NOT_SENT
    private var seekHit = HitState.NOT_SENT
    private var seekHitAlt = HitState.NOT_SENT
    private var stopHit = HitState.NOT_SENT
    private var stopHitAlt = HitState.NOT_SENT
    private var completeHit = HitState.NOT_SENT
    private var completeHitAlt = HitState.NOT_SENT
    private var errorHit = HitState.NOT_SENT
    private var errorHitAlt = HitState.NOT_SENT

    var isFinished: Boolean = false
        private set
    var isReady: Boolean = false
        private set
    var isSeeking: Boolean = false
        private set
    var hasStartOffset: Boolean = false
        private set
    private var isPlaying = false

    private var queuedMinutes = mutableListOf<Int>()
    /**
     * Percentages already reported by consumeSlice, so each milestone is returned at most once
     * until reset.
     */
    private var sentSlices = mutableListOf<Int>()

    val playElapsed: Int
        get() = playTimer.elapsedSeconds

    val seekElapsed: Int
        get() = seekTimer.elapsedSeconds

    val positionElapsed: Int
        get() = positionTimer.elapsedSeconds

    /**
     * True when the container's mimeType option equals the OFFLINE mime type value.
     */
    val isOffline: Boolean
        get() = container.options.mimeType == PlayerMimeType.OFFLINE.value

    init {
        // Runs once at construction; reset clears hasStartOffset without re-reading the option, so
        // readStartOption must be called again after reset or onStart for the offset to count.
        readStartOption()
    }

    fun reset() {
        queuedMinutes.clear()
        sentSlices.clear()
        position = 0
        playTimer = Stopwatch()
        seekTimer = Stopwatch()
        minute = 0
        positionTimer = Stopwatch()
        isPlaying = false
        isStarted = false
        isFinished = false
        isSeekPending = false
        isReady = false
        isSeeking = false
        hasStartOffset = false
        pauseHit = HitState.NOT_SENT
        pauseHitAlt = HitState.NOT_SENT
        seekHit = HitState.NOT_SENT
        seekHitAlt = HitState.NOT_SENT
        completeHit = HitState.NOT_SENT
        completeHitAlt = HitState.NOT_SENT
        errorHit = HitState.NOT_SENT
        errorHitAlt = HitState.NOT_SENT
        shareClick = ClickState.NOT_CLICKED
        shareClickAlt = ClickState.NOT_CLICKED
        stopHit = HitState.NOT_SENT
        stopHitAlt = HitState.NOT_SENT
        adClick = ClickState.NOT_CLICKED
        adClickAlt = ClickState.NOT_CLICKED
    }

    /**
     * False when no playback is attached, because a null mediaType never equals LIVE.
     */
    val isLive: Boolean
        get() = container.playback?.mediaType == Playback.MediaType.LIVE

    // Live videos with info report the seek timer; others the playback position.
    fun currentPosition(): Int = if (isLiveWithInfo()) seekElapsed else
        container.playback?.position?.takeIf { !it.isNaN() }?.toInt() ?: 0

    /**
     * Sets both flags of the pair; takeShareClick later consumes the Alt flag.
     */
    fun markShareClicked() {
        shareClick = ClickState.CLICKED
        shareClickAlt = ClickState.CLICKED
    }

    fun markAdClicked() {
        adClick = ClickState.CLICKED
        adClickAlt = ClickState.CLICKED
    }

    /**
     * Only NOT_SENT hits become READY_TO_SEND, so marking after a take does not re-arm: mark gives
     * READY_TO_SEND, takePauseHitAlt returns 1 and sets SENT, a second mark leaves SENT and the
     * next take returns 0.
     */
    fun markPauseHitsReady() {
        pauseHit = pauseHit.markReadyToSend()
        pauseHitAlt = pauseHitAlt.markReadyToSend()
    }

    fun markSeekHitsReady() {
        seekHit = seekHit.markReadyToSend()
        seekHitAlt = seekHitAlt.markReadyToSend()
    }

    fun markStopHitsReady() {
        stopHit = stopHit.markReadyToSend()
        stopHitAlt = stopHitAlt.markReadyToSend()
    }

    fun markCompleteHitsReady() {
        completeHit = completeHit.markReadyToSend()
        completeHitAlt = completeHitAlt.markReadyToSend()
    }

    fun markErrorHitsReady() {
        errorHit = errorHit.markReadyToSend()
        errorHitAlt = errorHitAlt.markReadyToSend()
    }

    /**
     * Returns 1 once per click and clears the flag, so a second call without a new
     * markShareClicked returns 0.
     */
    fun takeShareClick(): Int = if (shareClickAlt == ClickState.CLICKED) {
        shareClickAlt = ClickState.NOT_CLICKED
        1
    } else 0

    fun takeAdClick(): Int = if (adClickAlt == ClickState.CLICKED) {
        adClickAlt = ClickState.NOT_CLICKED
        1
    } else 0

    /**
     * Consume-once read: returns 1 and records SENT only when the hit was armed, otherwise 0.
     */
    fun takePauseHitAlt(): Int = if (pauseHitAlt == HitState.READY_TO_SEND) {
        pauseHitAlt = HitState.SENT
        1
    } else 0

    fun takeSeekHitAlt(): Int = if (seekHitAlt == HitState.READY_TO_SEND) {
        seekHitAlt = HitState.SENT
        1
    } else 0

    fun takeStopHitAlt(): Int = if (stopHitAlt == HitState.READY_TO_SEND) {
        stopHitAlt = HitState.SENT
        1
    } else 0

    fun takeCompleteHitAlt(): Int = if (completeHitAlt == HitState.READY_TO_SEND) {
        completeHitAlt = HitState.SENT
        1
    } else 0

    fun takeErrorHitAlt(): Int = if (errorHitAlt == HitState.READY_TO_SEND) {
        errorHitAlt = HitState.SENT
        1
    } else 0

    /**
     * Stops the current timers before reset swaps in new ones, then sets isReady, which onResumed
     * clears again.
     */
    fun onStart() {
        playTimer.stop()
        seekTimer.stop()
        reset()
        isReady = true
    }

    /**
     * Stops the position timer and clears isPlaying; the play and seek timers are handled by
     * handleSeek.
     */
    fun onSeekStart() {
        pausePositionTimer()
        isSeeking = true
    }

    fun onSeekEnd() {
        isSeeking = false
    }

    fun onPaused() {
        positionTimer.start()
        isPlaying = true
        playTimer.stop()
        seekTimer.stop()
    }

    /**
     * Captures the position at resume time and restarts the play and seek timers; isFinished and
     * isReady are cleared so a later onEnded or onStart sets them afresh.
     */
    fun onResumed() {
        pausePositionTimer()
        position = currentPosition()
        isFinished = false
        isReady = false
        playTimer.start()
        seekTimer.start()
    }

    fun onEnded() {
        pausePositionTimer()
        isFinished = true
        playTimer.stop()
        seekTimer.stop()
    }

    /**
     * true zeroes the minute counter and stops the play and seek timers; false flags a pending
     * seek, records the new position from currentPosition and restarts both timers.
     */
    fun handleSeek(startSeek: Boolean) {
        if (startSeek) {
            minute = 0
            playTimer.stop()
            seekTimer.stop()
        } else {
            isSeekPending = true
            position = currentPosition()
            playTimer.start()
            seekTimer.start()
        }
    }

    /**
     * Requires videoInfo to be set, since the !! throws otherwise. With a duration of 200000 ms
     * and 50 seek-timer seconds, progress is 25 percent, so consumeSlice(25) returns 1 the first
     * time and 0 afterwards, and consumeSlice(50) returns 0 until 100 seconds have elapsed.
     */
    fun consumeSlice(percentage: Int): Int {
        val totalSeconds = videoInfo!!.duration / 1000

        // A zero or negative duration in seconds never reports a slice.
        return if (totalSeconds > 0 &&
            (seekElapsed.toDouble() / totalSeconds) * 100 >= percentage &&
            !sentSlices.contains(percentage)
        ) {
            sentSlices.add(percentage)
            1
        } else 0
    }

    /**
     * Null for non-live content or when no playback is attached; otherwise one label for DVR in
     * use, one for DVR available but not in use, and one for neither.
     */
    fun getDvrLabel(): String? = when {
        !isLive -> null
        else -> {
            val playbackValue = container.playback ?: return null
            when {
                playbackValue.isDvrAvailable && playbackValue.isDvrInUse -> "em-dvr"
                playbackValue.isDvrAvailable -> "em-simulcast"
                else -> "nao-disponivel"
            }
        }
    }

    /**
     * Milestone actions report the minute counter, e.g. minute 3 gives "minute - 3"; every other
     * action reports the video title, or an empty string without videoInfo.
     */
    fun getActionLabel(action: GAAction): String = when (action) {
        GAAction.MILESTONE -> "minute - $minute"
        else -> videoInfo?.title ?: ""
    }

    fun readStartOption() {
        // A missing or non-Int START_AT value counts as 0, so only a positive Int offset sets the
        // flag.
        hasStartOffset = (container.options[MeltariaOption.START_AT.value] as? Int ?: 0) > 0
    }

    private fun pausePositionTimer() {
        positionTimer.stop()
        isPlaying = false
    }

    private fun isLiveWithInfo(): Boolean = videoInfo != null && isLive

    /**
     * Leaves READY_TO_SEND and SENT unchanged, so arming twice has no extra effect and never
     * undoes a send.
     */
    private fun HitState.markReadyToSend(): HitState = if (this == HitState.NOT_SENT) HitState.READY_TO_SEND else this

    enum class ClickState {
        CLICKED,
        NOT_CLICKED
    }

    enum class HitState {
        NOT_SENT,
        READY_TO_SEND,
        SENT
    }
}
