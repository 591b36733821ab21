/*
 * Requests and releases Android audio focus for media playback and reports changes through
 * onFocusChange. One nullable field, focusResult, holds either the latest request result or the
 * latest focus-change code, and hasFocus reads it. On API 26 and up a stored AudioFocusRequest is
 * built, requested and later abandoned; below that the listener-based calls are used. abandonFocus
 * clears focusResult, so the next requestFocus asks the system again.
 */
package audiofocus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusManager(private val context: Context) : AudioFocusHandler {

    override var onFocusChange: ((Boolean) -> Unit)? = null

    private var focusResult: Int? = null
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Stores the raw focus-change code, then pushes the derived state to the callback; for
     * example, a loss code makes hasFocus false, so onFocusChange receives false.
     */
    private val focusChangeCallback = fun(focusChange: Int) {
        focusResult = focusChange
        onFocusChange?.invoke(hasFocus())
    }
    /**
     * Used by the pre-O calls; the same listener instance is passed to abandonAudioFocus so that
     * the release matches the earlier request.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChangeCallback(it) }

    override fun hasFocus(): Boolean {
        // Holds for both a focus-change gain and a granted request result
        return focusResult == AudioManager.AUDIOFOCUS_GAIN ||
                focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun abandonFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocus(focusChangeListener)
        } else {
            focusRequest?.apply { audioManager.abandonAudioFocusRequest(this) }
        }
        // Cleared so that hasFocus stays false until focus is requested again.
        focusResult = null
    }

    override fun requestFocus(): Boolean {
        if (hasFocus()) {
            return true
        }

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestTransientFocus()
        } else {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChangeCallback)
                    .build()

            focusResult = focusRequest?.let {
                audioManager.requestAudioFocus(it)
            }

            return hasFocus()
        }
    }

    override fun requestTransientFocus(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        focusResult = audioManager.requestAudioFocus(focusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        return hasFocus()
    }
}
