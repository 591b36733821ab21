/*
 * Implements a playback with no media engine, offered for video MIME types, whose state follows
 * metadata events. A metadata load start sets STALLING. A loaded resource starts play unless the
 * state is PAUSED. play, pause and stop only change state, and fire events only when the state
 * actually changes. Seeking is never supported.
 */
package com.selvoro.video.player.playback

import android.widget.FrameLayout
import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.util.isVideoMimeType
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.components.Playback
import io.meltaria.player.components.PlaybackEntry

@Keep
internal class IdPlayback(
    source: String,
    mimeType: String? = null,
    options: Options = Options()
) : Playback(source, mimeType=mimeType, options=options, name=name, supportsSource=supportsSource) {
    @Keep
    companion object {
        const val name = "idplayback"
        /**
         * Decides only by MIME type and ignores the source string.
         */
        val supportsSource: (String, String?) -> Boolean = { _, mimeType ->
            isVideoMimeType(mimeType)
        }

        val entry = PlaybackEntry(name, supportsSource) { source, mimeType, options ->
            IdPlayback(source, mimeType, options)
        }
    }

    /**
     * Starts as NONE, so the first loaded resource leads to play().
     */
    private var internalState: State = State.NONE

    private var isMetadataReady: Boolean = false

    override val canPause: Boolean = true

    override val canPlay: Boolean = true

    /**
     * Never set to true here, and seek always returns false.
     */
    override var canSeek: Boolean = false
        private set

    override val state: State
        get() = internalState

    override val viewClass: Class<*>
        get() = FrameLayout::class.java

    /**
     * Registered at construction so that events from the first load are caught.
     */
    init {
        on(InternalEvent.WILL_LOAD_MEDIA_METADATA.value) { metadataLoadStarted() }
        on(InternalEvent.DID_LOAD_RESOURCE.value) { metadataLoaded() }
    }

    private fun metadataLoadStarted() {
        setMetadataReady(false)
    }

    private fun metadataLoaded() {
        setMetadataReady(true)
    }

    private fun setMetadataReady(value: Boolean) {
        isMetadataReady = value
        if (isMetadataReady) {
            // A pause survives a finished load: PAUSED stays PAUSED, while NONE or STALLING
            // becomes PLAYING. A new load start still sets STALLING first, so pause, then load
            // start, then load end, ends in PLAYING.
            if (internalState != State.PAUSED) {
                play()
            }
        } else {
            internalState = State.STALLING
            trigger(Event.STALLING.value)
        }
    }

    override fun pause(): Boolean {
        PlayerLog.info(name, "pause")
        // Repeated pause calls fire no further events, and the call still returns true.
        if (internalState != State.PAUSED) {
            trigger(Event.WILL_PAUSE.value)
            internalState = State.PAUSED
            trigger(Event.DID_PAUSE.value)
        }
        return true
    }

    override fun play(): Boolean {
        PlayerLog.info(name, "play")
        // Only WILL_PLAY is fired on this transition.
        if (internalState != State.PLAYING) {
            trigger(Event.WILL_PLAY.value)
            internalState = State.PLAYING
        }
        return true
    }

    override fun seek(time: Int) : Boolean {
        PlayerLog.info(name, "seek")
        return false
    }

    override fun stop(): Boolean {
        PlayerLog.info(name, "stop")
        // Like pause, stop fires events only on the first call until the state changes again.
        if (internalState != State.IDLE) {
            trigger(Event.WILL_STOP.value)
            internalState = State.IDLE
            trigger(Event.DID_STOP.value)
        }
        return true
    }
}
