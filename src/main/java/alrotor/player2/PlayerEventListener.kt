/*
 * Turns ExoPlayer callbacks into PlaybackState2 values for the inherited listeners and into events
 * for AlroTorPlayerManager.activityCallback, converting milliseconds to seconds along the way.
 * While the player is playing, it also runs itself on a main-thread handler once a second to
 * report progress. The pendingAutoPlay flag links the ready and ended states. The first ready
 * state after creation, or after an end, starts playback. The end state stops the player, drops
 * the first media item and re-arms the flag.
 */
package alrotor.player2

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import alrotor.player.AlroTorPlayerManager
import playerevents.EndEvent
import playerevents.PauseEvent
import playerevents.PlayEvent
import playerevents.PlaybackResumeAction
import playerevents.ProgressAction
import playbackstate.BufferingState
import playbackstate.CancelEvent
import playbackstate.DismissEvent
import playbackstate.EmptyEvent
import playbackstate.LoadingEvent
import playbackstate.PlaybackReady
import playbackstate.PlaybackSeek

class PlayerEventListener(val player: ExoPlayer): PlaybackStateBroadcaster(
    mutableSetOf()
), Player.Listener, Runnable {
    /**
     * This main-looper handler drives the once-a-second progress loop in run.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Start playback automatically the first time the player becomes ready
    private var pendingAutoPlay = true

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Posting starts the progress loop and removeCallbacks stops it, so no progress is
        // reported while paused or stopped.
        if(isPlaying) {
            handler.post(this)
        } else {
            handler.removeCallbacks(this)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // The position is read once, so the log, the state and the event all carry the same value
        // in seconds.
        val currentPosition = player.currentPosition.toDouble() / 1000.0
        val playbackSpeed = player.playbackParameters.speed
        if(playWhenReady) {
            Log.d(TAG, "OnPlayState: $currentPosition s | speed: $playbackSpeed")
            setPlaybackState(LoadingEvent(currentPosition, playbackSpeed))
            val playEvent = PlayEvent(currentPosition)
            AlroTorPlayerManager.activityCallback?.handle(playEvent)
        } else {
            Log.d(TAG, "OnPauseState: $currentPosition s | speed: $playbackSpeed")
            setPlaybackState(EmptyEvent(currentPosition, playbackSpeed))
            val pauseEvent = PauseEvent(currentPosition)
            AlroTorPlayerManager.activityCallback?.handle(pauseEvent)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        when (playbackState) {
            Player.STATE_IDLE -> Log.i("STATE_IDLE", "Player.STATE_IDLE")
            Player.STATE_BUFFERING -> {
                Log.d(TAG, "OnStartBufferingState")
                setPlaybackState(BufferingState(true))
            }
            Player.STATE_READY -> {
                Log.d(TAG, "OnEndBufferingState")
                setPlaybackState(BufferingState(false))
                // Only the first ready state after creation or after playback ended auto-plays.
                // Later ready states, such as after a seek rebuffers, only clear buffering.
                if(pendingAutoPlay) {
                    pendingAutoPlay = false
                    val currentPosition = player.currentPosition.toDouble() / 1000.0
                    Log.d(TAG, "OnReadyState: ${currentPosition} s")
                    setPlaybackState(PlaybackReady)
                    val resumeAction = PlaybackResumeAction(currentPosition)
                    AlroTorPlayerManager.activityCallback?.handle(resumeAction)
                    player.play()
                }
            }
            Player.STATE_ENDED -> {
                // Re-arms auto-play so the next loaded item starts once it is ready.
                pendingAutoPlay = true
                val currentPosition = player.currentPosition.toDouble() / 1000.0
                val playbackSpeed = player.playbackParameters.speed
                Log.d(TAG, "OnPlaybackFinishedState: $currentPosition s | speed: $playbackSpeed")
                setPlaybackState(DismissEvent(playbackSpeed))
                val endEvent = EndEvent(currentPosition)
                AlroTorPlayerManager.activityCallback?.handle(endEvent)
                // With a single item, stopping and removing it leaves currentMediaItem null, so
                // AudioPlayer.play loads mediaUrl afresh instead of resuming.
                player.stop()
                player.removeMediaItem(0)
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        val playbackSpeed = player.playbackParameters.speed
        // Unlike the other states, the seek position stays in milliseconds, truncated to Int.
        val seekPosition = newPosition.positionMs.toInt()
        Log.d(TAG, "OnSeekState: ${seekPosition} ms | speed: $playbackSpeed")
        setPlaybackState(PlaybackSeek(seekPosition, playbackSpeed))
    }

    // Reports progress and reschedules itself every second while playing
    override fun run() {
        // The finally block schedules the next run one second later even if reading the player or
        // a callback throws, so the loop lasts until onIsPlayingChanged(false) removes it.
        try {
            var currentPosition = player.currentPosition.toDouble() / 1000.0
            val totalDuration = player.duration.toDouble() / 1000.0
            // CancelEvent gets the position back in milliseconds, so 2.5 s becomes 2500.
            setPlaybackState(CancelEvent( (currentPosition * 1000).toInt() ))
            val progressAction = ProgressAction(currentPosition, totalDuration)
            AlroTorPlayerManager.activityCallback?.handle(progressAction)
        } finally { handler.postDelayed(this, 1000) }
    }

    companion object {
        private const val TAG = "AlroTorPlayer"
    }
}
