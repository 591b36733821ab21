/*
 * Wraps an AudioPlayer so that playback starts only while audio focus is held, and focus changes
 * drive the player. Construction replaces the handler's onFocusChange: a gain resumes playback,
 * and a loss pauses it.
 */
package audiofocus

import android.content.Context
import alrotor.player2.AudioPlayer

class PlaybackFocusController(context: Context,
                              private val playbackControl: AudioPlayer,
                              private val audioFocusManager: AudioFocusHandler,
                              private val seekStep: Double
) {

    init {
        this.audioFocusManager.onFocusChange = { onFocusChange ->
            if (onFocusChange) {
                // Focus was regained, so resume without requesting it again
                playbackControl.play()
            } else {
                pause()
            }
        }
    }

    fun play() {
        if (audioFocusManager.requestFocus()) {
            playbackControl.play()
        }
    }

    fun pause() {
        playbackControl.pause()
    }

    fun isPlaying(): Boolean {
        return playbackControl.isPlaying()
    }

    fun seekForward() {
        // With position 10.0 and seekStep 5.0, this seeks to 15.0; no bound is applied here.
        playbackControl.seekTo(playbackControl.getPosition() + seekStep)
    }

    fun seekBackward() {
        playbackControl.seekTo(playbackControl.getPosition() - seekStep)
    }
}
