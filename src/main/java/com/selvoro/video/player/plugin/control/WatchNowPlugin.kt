/*
 * A media-control button that appears while the active playback is in DVR mode and, when tapped,
 * returns playback to the live position. Core events drive it. A change of active playback moves a
 * DVR-status listener onto the new playback. Option and resize events refresh the label, the
 * accessibility description and the bottom margin. Scrubbing events hide the button and show it
 * again while DVR is in use. render() installs the click handler and starts the button hidden, and
 * updateVisibility and the scrubbing handlers decide whether it is shown after that.
 */
package com.selvoro.video.player.plugin.control

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.extensions.setAccessibilityForButton

import io.meltaria.player.base.AspectRatio
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl
import io.meltaria.player.utils.aspectRatio

@Keep
class WatchNowPlugin(core: Core) : MediaControl.Element(core, name) {

    @Keep
    companion object {
        val entry = PluginEntry.Core(name, factory = ::WatchNowPlugin)

        const val name = "watchNow"
    }

    override val panel: MediaControl.Element.Panel = MediaControl.Element.Panel.NONE

    /**
     * Inflating against a throwaway ConstraintLayout with attachToRoot false gives the root
     * ConstraintLayout.LayoutParams, which setUpViewMargins casts to.
     */
    override val view: LinearLayout by lazy { LayoutInflater.from(applicationContext).inflate(R.layout.watch_now_layout, ConstraintLayout(applicationContext), false) as LinearLayout }

    private val watchNowExpandedView by lazy {
        view.findViewById(R.id.watch_now_expanded_text) as TextView
    }

    private val watchNowLabelExpandedView by lazy {
        view.findViewById(R.id.watch_now_label_expanded_text) as TextView
    }

    private val watchNowView by lazy {
        view.findViewById(R.id.watch_now_text) as TextView
    }

    /**
     * This is false when there is no active playback, so the button stays hidden without one.
     */
    private val isDvrInUse: Boolean
        get() = core.activePlayback?.isDvrInUse ?: false

    /**
     * The scrubbing handlers set this flag, and updateVisibility reads it so that a DVR status
     * change during a drag does not show the button.
     */
    private var isScrubbing = false
    /**
     * These are the listener ids on the current playback, kept so they can be stopped when the
     * active playback changes; otherwise an old playback would keep calling updateVisibility.
     */
    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEventListeners() }

        listenTo(core, InternalEvent.DID_UPDATE_OPTIONS.value) {
            updateView()
        }

        listenTo(core, Event.DID_RESIZE.value) {
            updateView()
            setUpViewMargins(it.aspectRatio)
        }

        listenTo(core, com.selvoro.video.player.base.InternalEvent.WILL_BEGIN_SCRUBBING.value) {
            isScrubbing = true
            // Hiding only happens in DVR mode, and the finish handler below shows the button again
            // under the same condition.
            if (isDvrInUse) hide()
        }

        listenTo(core, com.selvoro.video.player.base.InternalEvent.DID_FINISH_SCRUBBING.value) {
            isScrubbing = false
            if (isDvrInUse) show()
        }

        // The description is set once here and rebuilt by updateView, because the live-content
        // option decides which label it names.
        view.contentDescription = buildContentDescription()
        view.setAccessibilityForButton(Button::class.java.name)
    }

    override fun render() {
        super.render()

        setWatchLiveOnClickListener()
        // The button starts hidden and appears only after a DVR status change or the end of a
        // scrub with DVR in use.
        hide()
    }

    private fun bindEvents(playback: Playback) {
        playbackListenerIds.addAll(listOf(
            listenTo(playback, Event.DID_CHANGE_DVR_STATUS.value) {
                updateVisibility()
            }
        ))
    }

    private fun bindPlaybackEventListeners() {
        // Old listeners are dropped first so the same playback is never bound twice; with no
        // active playback, nothing is bound.
        stopPlaybackListeners()
        core.activePlayback?.let { bindEvents(it) }
    }

    private fun buildContentDescription(): String {
        // The chosen label is lowercased and inserted into the description format string.
        val watchNowResId = applicationContext.resources.getString(getWatchNowResId()).lowercase()
        return String.format(applicationContext.getString(R.string.watch_now_description), watchNowResId)
    }

    private fun getWatchNowResId(): Int {
        // Only a Boolean true selects the live label; a missing or non-Boolean option falls back
        // to the watch-now label.
        return if (core.options[PlayerOption.IS_LIVE_CONTENT.value] as? Boolean == true)
            R.string.watch_live_label
        else
            R.string.watch_now_label
    }

    private fun seekToLive() {
        // The playback seeks to live, resumes, then rechecks visibility, which hides the button
        // once DVR is no longer in use; the press event below fires even with no active playback.
        core.activePlayback?.run {
            seekToLivePosition()
            play()
            updateVisibility()
        }
        core.trigger(com.selvoro.video.player.base.InternalEvent.DID_PRESS_WATCH_NOW.value)
    }

    private fun setUpViewMargins(aspectRatio: Any?) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = applicationContext.resources.getDimensionPixelOffset(
            if (aspectRatio == AspectRatio.VERTICAL) {
                R.dimen.start_over_watch_now_vertical_bottom_margin
            } else {
                R.dimen.start_over_watch_now_bottom_margin
            }
        )
        layoutParams.setMargins(0, 0, 0, bottomMargin)
        view.layoutParams = layoutParams
    }

    private fun setWatchLiveOnClickListener() {
        view.setOnClickListener { seekToLive() }
    }

    private fun showWatchNowExpandedView() {
        // The expanded style puts the uppercased label in its own TextView and hides the compact
        // text.
        watchNowLabelExpandedView.text = applicationContext.resources.getString(getWatchNowResId()).uppercase()
        watchNowView.visibility = View.GONE
        watchNowLabelExpandedView.visibility = View.VISIBLE
        watchNowExpandedView.visibility = View.VISIBLE
    }

    private fun showWatchNowView() {
        watchNowView.setText(getWatchNowResId())
        watchNowView.visibility = View.VISIBLE
        watchNowLabelExpandedView.visibility = View.GONE
        watchNowExpandedView.visibility = View.GONE
        // A resource id of 0 removes the trailing fast-forward icon when accessibility is enabled.
        val drawable = if (core.options.isAccessibilityEnabled) 0 else R.drawable.ic_baseline_fast_forward_24
        watchNowView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }

    private fun updateView() {
        view.contentDescription = buildContentDescription()

        // This choice comes from a boolean resource, so it can differ between device
        // configurations.
        if (applicationContext.resources.getBoolean(R.bool.use_watch_now_expanded)) {
            showWatchNowExpandedView()
        } else {
            showWatchNowView()
        }
    }

    private fun updateVisibility() {
        if (isDvrInUse && !isScrubbing) this.show() else this.hide()
    }

}
