/*
 * Shows a "start over" control during live playback that seeks back to the start of the current
 * program. Core events rebind listeners on the active container and playback whenever either
 * changes, and the ids of those listeners are kept so the old ones are dropped first. The
 * container reports the current program, which is stored and drives visibility: the control
 * appears only with DVR available and a positive seek time. Position updates hide it once that no
 * longer holds, scrubbing hides and re-shows it, and a stop clears the program.
 */
package com.selvoro.video.player.plugin.control

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.extensions.setAccessibilityClassName
import com.selvoro.video.player.plugin.container.epg.LiveProgram

import io.meltaria.player.base.AspectRatio
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.control.MediaControl
import io.meltaria.player.utils.getAspectRatio

@Keep
class StartOverPlugin constructor(core: Core) : MediaControl.Element(core, name) {

    @Keep
    companion object {

        const val name = "startOver"
        val entry = PluginEntry.Core(name, ::StartOverPlugin)
    }

    /**
     * Set from the container's program-change event and cleared on playback stop; while null,
     * every seek calculation yields null, so the control is never shown.
     */
    private var currentProgram: LiveProgram? = null

    override val panel: MediaControl.Element.Panel = MediaControl.Element.Panel.NONE

    /**
     * Inflating against a throwaway ConstraintLayout without attaching gives the view
     * ConstraintLayout.LayoutParams, which setUpViewMargins casts to.
     */
    override val view: TextView by lazy {
        LayoutInflater
            .from(applicationContext)
            .inflate(
                R.layout.start_over_plugin,
                ConstraintLayout(applicationContext),
                false
            ) as TextView
    }

    /**
     * Ids returned by listenTo, kept per source so listeners on a replaced container or playback
     * can be removed before new ones are added.
     */
    private val containerListenerIds = mutableListOf<String>()
    private val playbackListenerIds = mutableListOf<String>()

    init {
        // Core listeners are bound once here; container and playback listeners are only bound
        // later, when the core reports a change.
        bindCoreEvents()
        view.contentDescription = applicationContext.getString(R.string.start_over_description)
        view.setAccessibilityClassName(Button::class.java.name)
    }

    private fun bindContainerEvents() {
        // Removing old listeners first keeps a container change from leaving duplicate program
        // handlers attached.
        stopContainerEvents()

        core.activeContainer?.let { container ->
            containerListenerIds.add(
                listenTo(
                    container,
                    InternalEvent.DID_CHANGE_CURRENT_PROGRAM.value
                ) { handleUpdateLiveProgram(it) }
            )
        }
    }

    private fun bindCoreEvents() {

        listenTo(
            core,
            io.meltaria.player.base.InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value
        ) { bindPlaybackEvents() }

        listenTo(
            core,
            io.meltaria.player.base.InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value
        ) { bindContainerEvents() }

        listenTo(
            core,
            io.meltaria.player.base.InternalEvent.DID_UPDATE_OPTIONS.value
        ) { updateText() }

        listenTo(
            core,
            Event.DID_RESIZE.value
        ) { updateText()
            // A resize re-applies the text and picks the bottom margin from the new aspect ratio.
            setUpViewMargins(it.getAspectRatio())
        }

        // Hidden while scrubbing; after scrubbing it returns only if DVR is available and the
        // program is still seekable.
        listenTo(
            core,
            InternalEvent.WILL_BEGIN_SCRUBBING.value
        ) { if (isVisible()) hide() }

        listenTo(
            core,
            InternalEvent.DID_FINISH_SCRUBBING.value
        ) { safeShow() }
    }

    private fun bindPlaybackEvents() {
        stopPlaybackEvents()

        // Every position update re-checks seekability through safeHide, and a stop resets the
        // control and forgets the program.
        core.activePlayback?.let { playback ->
            playbackListenerIds.add(
                listenTo(
                    playback,
                    Event.DID_UPDATE_POSITION.value
                ) { safeHide() }
            )

            playbackListenerIds.add(
                listenTo(
                    playback,
                    Event.DID_STOP.value
                ) { resetStartOver() }
            )
        }
    }

    // Position to seek to for the start of the current program, or null when it can't be known.
    private fun calculateSeekTime(): Int? {
        // Elapsed time into the program is currentTime minus startTime, and the target is position
        // minus that. Example: currentTime 1000, startTime 700 gives 300 elapsed; position 500
        // gives seek time 200. Null without a program or playback.
        return currentProgram?.let { program ->
            val programPosition =
                (core.activePlayback?.currentTime?.minus(program.startTime))?.toInt() ?: return null
            core.activePlayback?.let { playback ->
                (playback.position - programPosition).toInt()
            }
        }
    }

    private fun givenProgram(
        seekable: ((seekTime: Int) -> Unit) = {},
        notSeekable: (() -> Unit) = {}
    ) {
        // A seek time of zero or below counts as not seekable. Example: position 200 with 300
        // elapsed gives -100, so notSeekable runs.
        calculateSeekTime()
            ?.let { if (it <= 0) null else it }
            ?.run { seekable.invoke(this) }
            ?: run { notSeekable.invoke() }
    }

    private fun handleClick() {
        // Clicks do nothing unless seekable; the container event is triggered before the seek.
        givenProgram(seekable = { seekTime ->
            core?.activeContainer?.trigger(PlayerEvent.START_OVER_BUTTON_CLICKED.value)
            core?.activePlayback?.seek(seekTime)
        })
    }

    private fun handleUpdateLiveProgram(bundle: Bundle?) {
        currentProgram = bundle?.getParcelable(InternalEventData.CURRENT_LIVE_PROGRAM.value)
        // A missing program or no DVR hides the control without computing a seek time.
        if (currentProgram != null && isDvrAvailable()) {
            givenProgram(
                seekable = { show() },
                notSeekable = { hide() }
            )
        } else {
            hide()
        }
    }

    private fun isDvrAvailable() = core.activePlayback?.isDvrAvailable ?: false

    private fun isVisible() = visibility == UIPlugin.Visibility.VISIBLE

    private fun resetStartOver() {
        hide()
        currentProgram = null
    }

    private fun safeHide() {
        // Runs only while visible and can only hide, never show.
        if (isVisible()) {
            givenProgram(
                notSeekable = { hide() }
            )
        }
    }

    private fun safeShow() {
        // Can only show; an unseekable program leaves visibility unchanged here.
        if (isDvrAvailable()) {
            givenProgram(
                seekable = { show() }
            )
        }
    }

    private fun setUpViewMargins(aspectRatio: Any?) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Vertical content uses its own bottom margin; the other three margins are set to zero.
        val bottomMarginSize = applicationContext.resources.getDimensionPixelOffset(
            if (aspectRatio == AspectRatio.VERTICAL)
                R.dimen.start_over_watch_now_vertical_bottom_margin
            else
                R.dimen.start_over_watch_now_bottom_margin
        )

        params.setMargins(
            0,
            0,
            0,
            bottomMarginSize
        )
        view.layoutParams = params
    }

    private fun stopContainerEvents() {
        containerListenerIds.forEach { stopListening(it) }
        containerListenerIds.clear()
    }

    private fun stopPlaybackEvents() {
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
    }

    private fun updateText() {
        // The icon is dropped only when the resource flag is true and accessibility is enabled;
        // resource id 0 means no drawable.
        val hideDrawable =
            applicationContext.resources.getBoolean(R.bool.should_hide_start_over_drawable) &&
                core.options.isAccessibilityEnabled
        val drawable = R.drawable.start_over_button_ic_selector.takeIf { !hideDrawable } ?: 0
        view.setText(R.string.start_over)
        view.contentDescription = applicationContext.getString(R.string.start_over_description)
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    override fun render() {
        super.render()
        // The control starts hidden after rendering and is shown only through the program and
        // scrubbing handlers.
        hide()
        view.setOnClickListener { handleClick() }
    }
}
