/*
 * Turns double touches on the media control into quick seeks with visual feedback. On each double
 * touch, seek picks a side from the touch x, asks QuickSeekManager for the target and the
 * accumulated amount, seeks the active playback and plays feedback on the matching view. Live
 * streams without DVR, or a seek with no possible target, get spring feedback only. Showing the
 * media control resets the manager and hides both views. A resize switches the views' orientation.
 * A change of active playback rebinds the error listener, and an error blocks seeking until the
 * next source load.
 */
package com.selvoro.video.player.plugin.core.quickseek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.video.player.R
import io.meltaria.player.base.AspectRatio
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.InternalEventData
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.OverlayPlugin
import io.meltaria.player.utils.getAspectRatio

/**
 * Allows Quick Seek on Mobile view player.
 */
class MobileQuickSeekPlugin internal constructor(
    core: Core,
    private val manager: QuickSeekManager = QuickSeekManager()
) : OverlayPlugin(core, Companion.name) {

    /**
     * Inflating with a root attaches the layout to a fresh ConstraintLayout and returns that root,
     * which is why the cast to ViewGroup holds.
     */
    override val view: ViewGroup by lazy {
        LayoutInflater.from(applicationContext)
            .inflate(R.layout.mobile_quick_seek_plugin, ConstraintLayout(applicationContext)) as ViewGroup
    }

    /**
     * Resolved on first use. The inflated layout must contain these ids with these exact classes.
     */
    private val backwardView: BackwardQuickSeekView by lazy { view.findViewById(R.id.backward_quick_seek_view) }
    private val forwardView: ForwardQuickSeekView by lazy { view.findViewById(R.id.forward_quick_seek_view) }
    /**
     * Listener ids on the current playback, kept so they can be removed when the active playback
     * changes.
     */
    private val playbackEventIds = mutableListOf<String>()
    /**
     * Set by a playback ERROR and cleared by WILL_LOAD_SOURCE. While it is true, double touches
     * are ignored.
     */
    private var hasError = false

    init {
        listenTo(core, InternalEvent.DID_DOUBLE_TOUCH_MEDIA_CONTROL.value, ::seek)
        listenTo(core, InternalEvent.WILL_SHOW_MEDIA_CONTROL.value) {
            manager.reset()
            backwardView.hide()
            forwardView.hide()
        }
        listenTo(core, Event.DID_RESIZE.value) { bundle ->
            updateAspectRatio(bundle.getAspectRatio())
        }
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value) { hasError = false }
    }

    companion object: NamedType {
        val entry = PluginEntry.Core("mobilequickseekplugin") { core -> MobileQuickSeekPlugin(core) }
        override val name: String = "mobilequickseekplugin"
    }

    /**
     * Removes the listeners on the previous playback before adding a new one, so only the current
     * playback's ERROR is tracked. With no active playback, no listener is added.
     */
    private fun bindPlaybackEvents() {
        stopPlaybackListeners()
        core.activePlayback?.also { playback ->
            playbackEventIds.add(
                listenTo(playback, Event.ERROR.value) { hasError = true }
            )
        }
    }

    private fun stopPlaybackListeners() {
        playbackEventIds.forEach {
            stopListening(it)
        }
        playbackEventIds.clear()
    }

    /**
     * True for live media with DVR not in use. It is passed as calculateForwardSeek's
     * isInLiveEdge, so a forward tap at the live edge gets spring feedback instead of a seek.
     */
    private fun isLiveDvrNotInUse(): Boolean {
        val playback = core.activePlayback
        return (playback != null) && playback.mediaType == Playback.MediaType.LIVE && !playback.isDvrInUse
    }

    /**
     * False when there is no playback, because a null mediaType is never LIVE.
     */
    private fun isLiveDvrNotAvailable(): Boolean {
        val playback = core.activePlayback
        return playback?.mediaType == Playback.MediaType.LIVE && playback.isDvrAvailable == false
    }

    /**
     * A VERTICAL aspect ratio maps to horizontal feedback orientation; any other value, including
     * null, maps to vertical.
     */
    private fun updateAspectRatio(aspectRatio: Any?) {
        if (aspectRatio == AspectRatio.VERTICAL) {
            backwardView.setHorizontalOrientation()
            forwardView.setHorizontalOrientation()
        } else {
            backwardView.setVerticalOrientation()
            forwardView.setVerticalOrientation()
        }
    }

    private fun seek(bundle: Bundle?) {
        if (this.hasError) {
            return
        }
        val bundleNonNull = bundle ?: return
        val activePlayback = core.activePlayback ?: return
        // Continues only if the playback can seek, or if it is live without DVR, where only the
        // spring animation runs.
        if (activePlayback.canSeek.not() && isLiveDvrNotAvailable().not()) return
        val backgroundWidth = bundleNonNull.getInt(InternalEventData.WIDTH.value)
        val touchXAxisPosition = bundleNonNull.getFloat(InternalEventData.TOUCH_X_AXIS.value)
        val playbackPosition = activePlayback.position
        val playbackDuration = activePlayback.duration
        when {
            // A zero width is rejected because width / 2 would be 0, and every non-negative x
            // would then count as the right half.
            backgroundWidth == 0 -> {
                return
            }
            // For example, with width 1080, x 539 goes to the left or backward side and x 540 goes
            // to the right or forward side.
            isInLeftHalf(backgroundWidth, touchXAxisPosition.toInt()) && isLiveDvrNotAvailable() -> {
                animateLiveBackward()
            }
            isInLeftHalf(backgroundWidth, touchXAxisPosition.toInt()).not() && isLiveDvrNotAvailable() -> {
                animateLiveForward()
            }
            isInLeftHalf(backgroundWidth, touchXAxisPosition.toInt()) -> {
                // Null means the position is under 1, so there is nothing to seek back to and only
                // spring feedback is shown.
                val seekResult = manager.calculateBackwardSeek(playbackPosition) ?: run {
                    animateLiveBackward()
                    return
                }
                seekBackward(seekResult)
            }
            else -> {
                // Null means a live edge or a position near the end, so the tap falls back to
                // spring feedback.
                val seekResult = manager.calculateForwardSeek(
                    playbackPosition,
                    playbackDuration,
                    isLiveDvrNotInUse()
                ) ?: run {
                    animateLiveForward()
                    return
                }
                seekForward(seekResult)
            }
        }
    }

    /**
     * Stops the opposite view's scheduler and then shows spring feedback on this side with the
     * other view's animators. The lambda passed resets the manager's totals.
     */
    private fun animateLiveBackward() {
        forwardView.stopScheduler()
        backwardView.showSpringFeedback(forwardView.animators) {
            manager.reset()
        }
    }

    private fun animateLiveForward() {
        backwardView.stopScheduler()
        forwardView.showSpringFeedback(backwardView.animators) {
            manager.reset()
        }
    }

    /**
     * seekDirection is the manager's accumulated amount, which is 0 when the target was clamped to
     * the duration. Feedback starts before the seek is issued.
     */
    private fun seekForward(seekResult: Pair<Double, Int>) {
        val playback = core.activePlayback ?: return
        val (nextPosition, seekDirection) = seekResult

        backwardView.stopScheduler()

        forwardView.showFeedback(
            backwardView.animators,
            seekDirection
        ) {
            manager.reset()
        }
        seekPlayback(playback, nextPosition)
    }

    /**
     * Same order as seekForward with the roles swapped. An amount of 0 here means the target was
     * clamped to position 0.
     */
    private fun seekBackward(seekResult: Pair<Double, Int>) {
        val playback = core.activePlayback ?: return
        val (nextPosition, seekDirection) = seekResult

        forwardView.stopScheduler()

        backwardView.showFeedback(forwardView.animators, seekDirection) {
            manager.reset()
        }
        seekPlayback(playback, nextPosition)
    }

    /**
     * toInt truncates the position, so 12.7 seeks to 12. DID_QUICK_SEEK then fires on the active
     * container, if there is one.
     */
    private fun seekPlayback(playback: Playback, playbackPosition: Double) {
        playback.seek(playbackPosition.toInt())
        core.activeContainer?.trigger(com.selvoro.video.player.base.InternalEvent.DID_QUICK_SEEK.value)
    }
}
