/*
 * Shows a language menu as an overlay on the core. It inflates an empty layout, and each time the
 * menu opens it asks the subclass, through createMenu, for content built for the active playback.
 * Core events drive it: OPEN_LANGUAGE_MENU fades it in, CLOSE_LANGUAGE_MENU detaches the content
 * and fades out, and WILL_LOAD_SOURCE hides it at once. A stop or error on the active playback
 * also closes it, and those listeners are rebound whenever the active playback changes.
 */
package com.selvoro.video.player.plugin.control.language

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.video.player.extensions.startAnimationDisablingViews
import com.selvoro.video.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.animate
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.core.OverlayPlugin
import io.meltaria.player.plugin.core.UICorePlugin

/**
 * Base class for language menu plugins
 */
abstract class BaseLanguageMenuPlugin(core: Core) : OverlayPlugin(core, UICorePlugin.name),
    LanguageMenuContent.LanguageMenuListener {

    override val view by lazy { inflateView() }
    private var menu: LanguageMenuContent? = null
    /**
     * Ids returned by listenTo for the current playback, kept so they can be stopped when another
     * playback becomes active.
     */
    private val playbackListeners: MutableList<String> = mutableListOf()

    init {
        bindCoreEvents()
    }

    /**
     * Closing goes through the core event rather than hiding here, so a click takes the same
     * fade-out path as any other CLOSE_LANGUAGE_MENU trigger.
     */
    override fun onCloseClicked() {
        core.trigger(InternalEvent.CLOSE_LANGUAGE_MENU.value)
    }

    protected open fun requestClose() {
        onCloseClicked()
    }

    override fun destroy() {
        super.destroy()
        detachMenu()
    }

    private fun inflateView(): ConstraintLayout =
        LayoutInflater.from(applicationContext).inflate(R.layout.language_menu_layout, null) as ConstraintLayout

    protected fun refreshForPlayback() {
        val activePlayback = core.activePlayback ?: return
        attachMenu(activePlayback)
    }

    private fun bindCoreEvents() {
        // Loading a new source hides the menu at once, without the fade, and drops its content.
        listenTo(
            core,
            InternalEvent.WILL_LOAD_SOURCE.value,
        ) { hideAndDetach() }

        listenTo(
            core,
            InternalEvent.OPEN_LANGUAGE_MENU.value,
        ) { open() }

        listenTo(
            core,
            InternalEvent.CLOSE_LANGUAGE_MENU.value,
        ) { closeWithFadeOut() }

        listenTo(
            core,
            InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value
        ) { bindPlaybackListeners() }
    }

    private fun bindPlaybackListeners() {
        // Old listeners are dropped first so that a stop or error on a previous playback no longer
        // closes the menu; with no active playback, none remain.
        playbackListeners.forEach { stopListening(it) }
        playbackListeners.clear()
        val activePlayback = core.activePlayback ?: return
            playbackListeners += listenTo(
                activePlayback,
                Event.DID_STOP.value,
            ) { requestClose() }
            playbackListeners += listenTo(
                activePlayback,
                Event.ERROR.value,
            ) { requestClose() }
    }

    private fun showWithFadeIn() {
        show()
        view.startAnimationDisablingViews(R.anim.anim_default_fade_in)
    }

    private fun hideWithFadeOut() {
        // The hide and DID_CLOSE_LANGUAGE_MENU wait for the fade-out to finish.
        view.startAnimationDisablingViews(R.anim.anim_default_fade_out, onAnimationFinished = {
            super.hide()
            core.trigger(InternalEvent.DID_CLOSE_LANGUAGE_MENU.value)
        })
    }

    private fun hideAndDetach() {
        hide()
        detachMenu()
    }

    protected open fun open() {
        // Opening a menu that is already visible, or opening with no active playback, does nothing
        // and triggers no DID_OPEN event.
        if (this.visibility == UIPlugin.Visibility.VISIBLE) return
        val activePlayback = core.activePlayback ?: return

        attachMenu(activePlayback)
        showWithFadeIn()
        core.trigger(InternalEvent.DID_OPEN_LANGUAGE_MENU.value)
    }

    private fun attachMenu(playback: Playback) {
        // The old content is reset and removed first, so the view holds one menu at a time.
        detachMenu()
        val content = createMenu(playback)
        view.addView(content.getContainer())
        this.menu = content
    }

    abstract fun createMenu(playback: Playback): LanguageMenuContent

    /**
     * The content is detached before the fade starts, so the fade-out runs on the empty layout.
     */
    protected open fun closeWithFadeOut() {
        if (this.visibility == UIPlugin.Visibility.HIDDEN) return
        detachMenu()
        hideWithFadeOut()
    }

    private fun detachMenu() {
        menu?.onReset()
        view.removeAllViews()
    }
}
