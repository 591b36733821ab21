/*
 * Draws a seek bar for the core's active playback and turns touches on its background into a seek.
 * Each time the core reports a new active playback, bindEventListeners drops the listeners on the
 * old playback and subscribes to position, ready and media-type events of the new one. Position
 * events resize the bar unless a drag is under way. Touch down and move redraw through updateDrag
 * and updatePosition, and touch up calls stopDrag, which seeks to the last percentage
 * updatePosition stored.
 */
package io.meltaria.player.plugin.control

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback

/**
 * The seek bar: [bufferedBar] and [positionBar] grow inside [backgroundView]; dragging the
 * [scrubberView] seeks the active playback where the drag ends.
 */
abstract class SeekbarPlugin(core: Core) : MediaControl.Element(core, name) {

    companion object {
        const val name = "seekbar"
    }

    abstract override val view: ViewGroup
    abstract val backgroundView: View
    abstract val bufferedBar: View
    abstract val positionBar: View
    abstract val scrubberView: View

    override val panel: Panel = Panel.BOTTOM_CENTER

    var dragging = false
        private set

    private var dragPercentage = 0.0
    /**
     * Ids returned by listenTo for the current playback, so that a playback change can stop
     * exactly those listeners.
     */
    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindEventListeners() }
    }

    open fun bindEventListeners() {
        // Unsubscribes from the previous playback first; without this, events of an old playback
        // would keep moving the bar.
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
        val playback = core.activePlayback ?: return
        playbackListenerIds += listenTo(playback, Event.DID_UPDATE_POSITION.value) {
            // Skips updates while the user drags, so the bar stays under the finger, and when
            // duration is zero or less, so nothing is divided by it.
            if (!dragging && playback.duration > 0) updatePosition(playback.position / playback.duration * 100)
        }
        playbackListenerIds += listenTo(playback, Event.READY.value) { updateVisibility() }
        playbackListenerIds += listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) { updateVisibility() }
    }

    private fun updateVisibility() {
        if (shouldPresentSeekbar()) show() else hide()
    }

    /** Only seekable on-demand videos show the bar. */
    open fun shouldPresentSeekbar(): Boolean =
        core.activePlayback?.let { it.mediaType == Playback.MediaType.VOD && it.canSeek } ?: false

    @SuppressLint("ClickableViewAccessibility")
    override fun render() {
        backgroundView.setOnTouchListener { v, event -> handleTouch(v, event) }
        updateVisibility()
    }

    open fun handleTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            // Down and move both update the drag, so a single tap also counts as a drag and seeks
            // on release.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> updateDrag(motionEvent.x)
            MotionEvent.ACTION_UP -> stopDrag()
            // A cancelled gesture ends the drag without seeking; the bar keeps the dragged
            // position until the next position event.
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        return true
    }

    /** [position] in pixels from the start of [backgroundView]. */
    open fun updateDrag(position: Float) {
        dragging = true
        val width = backgroundView.width
        // For a 400 px background, a touch at x = 100 gives 25 percent; x = -20 or x = 500 is
        // clamped to 0 or 100.
        if (width <= 0) return
        updatePosition((position / width * 100.0).coerceIn(0.0, 100.0))
    }

    open fun stopDrag() {
        // An up with no down or move before it does not seek.
        if (!dragging) return
        dragging = false
        // With 25 percent stored and a duration of 120, the seek goes to 30, truncated to Int.
        core.activePlayback?.let { playback ->
            playback.seek((playback.duration * dragPercentage / 100).toInt())
        }
    }

    /** [percentage] from 0 to 100 of the duration. */
    open fun updatePosition(percentage: Double) {
        // Stored on every call, including position events, so stopDrag seeks to whatever the bar
        // last showed.
        dragPercentage = percentage
        val width = recalculatePositionBarWidth(percentage)
        // When positionBar has no layout params, the assignment keeps null and the width stays as
        // it was.
        positionBar.layoutParams = positionBar.layoutParams?.apply { this.width = width }
        // Centres the scrubber on the end of the position bar: a width of 100 and a 20 px scrubber
        // give translationX 90.
        scrubberView.translationX = width - scrubberView.width / 2f
    }

    /**
     * Truncates toward zero: 33.3 percent of 250 px gives 83.
     */
    fun recalculatePositionBarWidth(percentage: Double): Int =
        (backgroundView.width * percentage / 100).toInt()

    override fun destroy() {
        // Removes the touch listener before the base teardown, so the destroyed plugin gets no
        // more touches.
        backgroundView.setOnTouchListener(null)
        super.destroy()
    }
}

/** Name of the fullscreen button among the media control plugins. */
object FullscreenButton {
    const val name = "fullscreenButton"
}
