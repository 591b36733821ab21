/*
 * Asks the system for media audio focus whenever hasAudioFocus is read, unless the last known
 * status is already a gain. It reports later focus changes to onAudioFocusChangedListener as a
 * plain gained-or-not boolean. From API 26 it builds an AudioFocusRequest and keeps it so
 * abandonAudioFocus can release it; older versions use the deprecated stream-based call with the
 * same listener object. Abandoning clears the stored status, so the next read requests focus
 * again.
 */
package com.selvoro.audiopubplayer.framework.audiofocus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusManagerImpl(
    private val context: Context
): AudioFocusManager {

    /**
     * Null until the first request and again after abandoning; otherwise it holds the last request
     * result or focus-change code, and checkHasAudioFocus compares either one against
     * AUDIOFOCUS_GAIN.
     */
    private var audioFocusStatus: Int? = null
    override var onAudioFocusChangedListener: ((Boolean) -> Unit)? = null
    /**
     * Kept, as abandoning focus needs the same request (API 26+) or the same listener (before).
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Built once so the pre-26 abandon call passes the same listener instance that was registered;
     * each callback runs a lambda freshly built by audioFocusChangeListener().
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { audioFocusChangeListener()(it) }

    /**
     * Reading this has a side effect: it may issue a system focus request.
     */
    override val hasAudioFocus: Boolean
        get() = requestAudioFocus()

    private fun requestAudioFocus(): Boolean {
        if (checkHasAudioFocus()) return true

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setAudioAttributes(
                        AudioAttributes.Builder().run {
                            setUsage(AudioAttributes.USAGE_MEDIA)
                            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            build()
                        }
                    )
                    // With delayed gain a request can return AUDIOFOCUS_REQUEST_DELAYED, which is
                    // not a gain, so this read returns false; the gain arrives later through
                    // focusChangeListener.
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(focusChangeListener)
                    build()
                }
            // Kept even when the request is only delayed, so abandonAudioFocus can cancel the
            // pending request.
            this.focusRequest = focusRequest

            audioFocusStatus = audioManager.requestAudioFocus(focusRequest)

            checkHasAudioFocus()
        } else {
            requestAudioFocusBeforeApi26()
        }
    }

    @Suppress("DEPRECATION")
    private fun requestAudioFocusBeforeApi26(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audioFocusStatus = audioManager.requestAudioFocus(
            focusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )

        return checkHasAudioFocus()
    }

    override fun abandonAudioFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusChangeListener)
        }
        audioFocusStatus = null
    }

    /**
     * Each change overwrites the status, so after a loss such as AUDIOFOCUS_LOSS_TRANSIENT the
     * next hasAudioFocus read requests focus again; the listener receives true only for
     * AUDIOFOCUS_GAIN.
     */
    private fun audioFocusChangeListener(): (Int) -> Unit {
        return {
            audioFocusStatus = it
            onAudioFocusChangedListener?.invoke(checkHasAudioFocus())
        }
    }

    private fun checkHasAudioFocus(): Boolean = audioFocusStatus == AudioManager.AUDIOFOCUS_GAIN
}
