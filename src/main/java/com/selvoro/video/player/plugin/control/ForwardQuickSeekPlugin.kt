/*
 * Shows a seek button in the centre-right panel that jumps forward or, with backward set, backward
 * through the QuickSeekManager. The button is visible only while the accessibility option is on
 * and the active playback can seek, and it is hidden on a new source, stop, completion or error. A
 * click sets a flag, and the next PLAYING or DID_PAUSE event from the playback makes the announcer
 * speak the seek once. Playback listeners are rebound whenever the active playback changes, so
 * their ids are kept for removal.
 */
package com.selvoro.video.player.plugin.control

import android.view.ViewGroup
import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import com.selvoro.video.player.util.AccessibilityAnnouncer
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

@Keep
open class ForwardQuickSeekPlugin(
    core: Core,
    private val manager: QuickSeekManager = QuickSeekManager(),
    private val viewAccessibilityCompat: AccessibilityAnnouncer = AccessibilityAnnouncer(),
    // BackwardQuickSeekPlugin passes true: it seeks back, with its margin at the start.
    private val backward: Boolean = false,
    name: String = ForwardQuickSeekPlugin.name
) :
    ButtonPlugin(core, name) {

    /**
     * Ids of the listeners on the current playback, kept so they can be stopped when another
     * playback becomes active.
     */
    private val playbackListenerIds = arrayListOf<String>()
    private var isSeekAccessibilityCalled: Boolean = false

    init {
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value) {
            hide()
            isSeekAccessibilityCalled = false
        }
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
        listenTo(core, Event.DID_RESIZE.value) {
            updateMargin()
        }
        listenTo(core, InternalEvent.DID_UPDATE_OPTIONS.value) {
            handleVisibility()
        }
    }

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.CENTER_RIGHT

    private fun bindPlaybackEvents() {
        // With no active playback this returns before clearing, so listeners registered earlier
        // stay in place.
        core.activePlayback ?: return

        // Removes the old playback's handlers first, so events from a replaced playback no longer
        // reach this button.
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()

        core.activePlayback?.also {
            playbackListenerIds.add(
                listenTo(it, Event.PLAYING.value) {
                    handleVisibility()
                    // A play that follows a click on this button triggers the spoken announcement.
                    talkAnnouncement()
                }
            )
            playbackListenerIds.add(listenTo(it, Event.DID_PAUSE.value) { talkAnnouncement() })
            playbackListenerIds.add(listenTo(it, Event.DID_STOP.value) { hide() })
            playbackListenerIds.add(listenTo(it, Event.DID_COMPLETE.value) { hide() })
            playbackListenerIds.add(listenTo(it, Event.ERROR.value) { hide() })
        }
    }

    private fun handleVisibility() {
        val playback = core.activePlayback ?: return

        // Both must hold: with accessibility on but canSeek false, the button is hidden.
        if (core.options.isAccessibilityEnabled && playback.canSeek) {
            show()
        } else {
            hide()
        }
    }

    override val idResourceDrawable: Int
        get() = R.id.forward_quick_seek_button

    override val resourceDrawable: Int
        get() = R.drawable.ic_quick_seek_forward_32

    override val resourceLayout: Int
        get() = R.layout.button_forward_plugin

    override fun onClick() {
        super.onClick()
        if (backward) manager.seekBackward(core) else manager.seekForward(core)
        // Consumed by talkAnnouncement on the next PLAYING or DID_PAUSE event.
        isSeekAccessibilityCalled = true
    }

    override fun render() {
        super.render()
        updateMargin()
    }

    private fun updateMargin() {
        // The view always has margin layout params. This runs again on
        // DID_RESIZE so the end (backward: start) margin is reapplied after a resize.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val margin = applicationContext.resources.getDimensionPixelOffset(R.dimen.media_control_quick_seek_margin)
        // setMargins takes left, top, right and bottom, so forward gets a right margin and
        // backward a left one, with the other sides zeroed.
        if (backward) params.setMargins(margin, 0, 0, 0) else params.setMargins(0, 0, margin, 0)
        view.layoutParams = params
    }

    // Announces the seek only once, after a click on this button.
    private fun talkAnnouncement() {
        if (!isSeekAccessibilityCalled) return

        viewAccessibilityCompat.announceSeek(view, core)
        // Cleared so that later plays or pauses without a click stay silent.
        isSeekAccessibilityCalled = false
    }

    @Keep
    companion object {
        const val name = "forwardQuickSeekPlugin"
        /**
         * Registers the plugin under name, with the constructor as its factory.
         */
        val entry = PluginEntry.Core(name, ::ForwardQuickSeekPlugin)
    }
}
