/*
 * Shows the playback controls in a FrameLayout: each core plugin that is a MediaControl.Element is
 * rendered and added, either in a LinearLayout row for its panel or straight into the frame for
 * NONE. Showing or hiding wraps the element updates in WILL and DID events on the core. Elements
 * follow the control through a VisibilityHandler. A main-looper runnable hides the controls
 * HIDE_DELAY_MS after a show or a PLAYING event, but only if the active playback is then PLAYING.
 */
package io.meltaria.player.plugin.control

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.core.UICorePlugin

/**
 * The controls laid over the video: places every [Element] of the core in its [Element.Panel],
 * shows them on a tap and hides them again after [HIDE_DELAY_MS] while the video plays.
 */
open class MediaControl(core: Core) : UICorePlugin(core, name) {

    companion object : NamedType {
        override val name = "mediacontrol"
        const val HIDE_DELAY_MS = 3000L
        val entry = PluginEntry.Core(name) { MediaControl(it) }
    }

    /**
     * A control placed in a panel of the media control; it follows the media control's visibility
     * through its [visibilityHandler].
     */
    open class Element(core: Core, name: String) : UICorePlugin(core, name) {
        /**
         * Each panel's gravity places its row in the frame, e.g. BOTTOM_RIGHT puts it at the
         * bottom end; NONE adds the view without a row.
         */
        enum class Panel(val gravity: Int) {
            TOP_LEFT(Gravity.TOP or Gravity.START),
            TOP_CENTER(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
            TOP_RIGHT(Gravity.TOP or Gravity.END),
            CENTER_LEFT(Gravity.CENTER_VERTICAL or Gravity.START),
            CENTER(Gravity.CENTER),
            CENTER_RIGHT(Gravity.CENTER_VERTICAL or Gravity.END),
            BOTTOM_LEFT(Gravity.BOTTOM or Gravity.START),
            BOTTOM_CENTER(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL),
            BOTTOM_RIGHT(Gravity.BOTTOM or Gravity.END),
            NONE(Gravity.NO_GRAVITY)
        }

        open val panel: Panel = Panel.NONE

        /**
         * Built on first use rather than during construction; a subclass may override it, e.g.
         * with StickyVisibilityHandler.
         */
        protected open val visibilityHandler: VisibilityHandler by lazy { DefaultVisibilityHandler(this) }

        override fun show() = visibilityHandler.show()

        override fun hide() = visibilityHandler.hide()

        open fun hide(animated: Boolean) = hide()

        /**
         * The media control calls these for each element when it shows or hides; the handler
         * decides whether the view follows.
         */
        internal fun onMediaControlShown() = visibilityHandler.showWithMediaControlIfReady()

        internal fun onMediaControlHidden() = visibilityHandler.hideWithMediaControl()
    }

    override val view: FrameLayout by lazy { FrameLayout(applicationContext) }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs HIDE_DELAY_MS after scheduling but hides only if the active playback is PLAYING at that
     * moment, so a paused video keeps its controls.
     */
    private val hideRunnable = Runnable { if (core.activePlayback?.state == io.meltaria.player.components.Playback.State.PLAYING) hideControls() }
    private val playbackListenerIds = mutableListOf<String>()

    /**
     * Read again on each use, so elements added to core.plugins later are picked up by the next
     * render or toggle.
     */
    private val elements: List<Element>
        get() = core.plugins.filterIsInstance<Element>()

    init {
        view.setOnClickListener { if (controlsVisible) hideControls() else showControls() }
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
    }

    var controlsVisible: Boolean = false
        private set

    /**
     * Drops its listeners on the previous playback first; PLAYING starts the hide timer, while
     * pause and completion show the controls.
     */
    private fun bindPlaybackEvents() {
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
        val playback = core.activePlayback ?: return
        playbackListenerIds += listenTo(playback, Event.PLAYING.value) { scheduleHide() }
        playbackListenerIds += listenTo(playback, Event.DID_PAUSE.value) { showControls() }
        playbackListenerIds += listenTo(playback, Event.DID_COMPLETE.value) { showControls() }
    }

    fun showControls() {
        core.trigger(InternalEvent.WILL_SHOW_MEDIA_CONTROL.value)
        controlsVisible = true
        elements.forEach { it.onMediaControlShown() }
        core.trigger(InternalEvent.DID_SHOW_MEDIA_CONTROL.value)
        scheduleHide()
    }

    fun hideControls() {
        handler.removeCallbacks(hideRunnable)
        core.trigger(InternalEvent.WILL_HIDE_MEDIA_CONTROL.value)
        controlsVisible = false
        elements.forEach { it.onMediaControlHidden() }
        core.trigger(InternalEvent.DID_HIDE_MEDIA_CONTROL.value)
    }

    /**
     * Restarts the timer, e.g. a PLAYING event 2 s after a show gives a fresh 3 s; nothing is
     * scheduled while the controls are hidden.
     */
    private fun scheduleHide() {
        handler.removeCallbacks(hideRunnable)
        if (controlsVisible) handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    override fun render() {
        elements.forEach { element ->
            element.render()
            val elementView = element.view
            // Views already attached stay where they are, so render can be called again without
            // adding an element twice.
            if (elementView.parent == null) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    element.panel.gravity
                )
                // An element of a panel goes in a row at the panel's place, after the panel's earlier elements.
                if (element.panel == Element.Panel.NONE) view.addView(elementView, elementView.layoutParams ?: params)
                else panel(element.panel).addView(elementView)
            }
            // While the controls are hidden, each rendered element is hidden too, so new views do
            // not show up on their own.
            if (!controlsVisible) element.onMediaControlHidden()
        }
    }

    private val panels = mutableMapOf<Element.Panel, LinearLayout>()

    /**
     * One row per panel, made on first request and added to the frame with that panel's gravity.
     */
    private fun panel(panel: Element.Panel): LinearLayout = panels.getOrPut(panel) {
        LinearLayout(applicationContext).also {
            view.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, panel.gravity))
        }
    }

    override fun destroy() {
        handler.removeCallbacks(hideRunnable)
        super.destroy()
    }
}

/**
 * How an element follows the media control.
 */
interface VisibilityHandler {
    fun show()
    fun hide()
    /**
     * Called when the media control shows or hides; show and hide above come from the element
     * itself.
     */
    fun showWithMediaControlIfReady()
    fun hideWithMediaControl()
}

/**
 * Shows the element's view while the media control shows and the element is visible; hides it
 * with [hiddenVisibility] (a View visibility constant) otherwise.
 */
open class DefaultVisibilityHandler(
    private val element: MediaControl.Element,
    private val hiddenVisibility: Int = View.GONE
) : VisibilityHandler {
    override fun show() {
        element.visibility = UIPlugin.Visibility.VISIBLE
        element.view.visibility = View.VISIBLE
    }

    override fun hide() {
        element.visibility = UIPlugin.Visibility.HIDDEN
        element.view.visibility = hiddenVisibility
    }

    /**
     * Restores the view only for an element that was last shown; its recorded visibility is not
     * changed.
     */
    override fun showWithMediaControlIfReady() {
        if (element.visibility == UIPlugin.Visibility.VISIBLE) element.view.visibility = View.VISIBLE
    }

    /**
     * Hides the view but keeps the recorded visibility, so the next media control show brings it
     * back.
     */
    override fun hideWithMediaControl() {
        element.view.visibility = hiddenVisibility
    }
}

/**
 * Keeps the element as its own show and hide calls left it, whatever the media control does.
 */
open class StickyVisibilityHandler(private val element: MediaControl.Element) : VisibilityHandler {
    override fun show() {
        element.visibility = UIPlugin.Visibility.VISIBLE
        element.view.visibility = View.VISIBLE
    }

    override fun hide() {
        element.visibility = UIPlugin.Visibility.HIDDEN
        element.view.visibility = View.GONE
    }

    override fun showWithMediaControlIfReady() {}

    override fun hideWithMediaControl() {}
}
