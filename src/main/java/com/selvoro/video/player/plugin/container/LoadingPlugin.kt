/*
 * Shows a spinner overlay while the active playback is loading, stalling or changing source, and
 * hides it when playback plays, pauses, stops, errors or shows an ad. Listeners bind in a chain: a
 * change of the core's active container rebinds a playback-change listener on that container, and
 * that listener rebinds the event table on the new playback. Each rebind first recomputes
 * visibility from the playback state and detaches the previously stored listener ids. An open
 * language menu blocks the spinner until the menu closes. Showing the spinner schedules an
 * accessibility announcement two seconds later, which is cancelled if the spinner hides first.
 */
package com.selvoro.video.player.plugin.container

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.selvoro.video.player.R
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.util.AccessibilityAnnouncer
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.Plugin
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.core.OverlayPlugin

@Keep
open class LoadingPlugin(
    core: Core,
    private val viewAccessibilityCompat: AccessibilityAnnouncer = AccessibilityAnnouncer()
) : OverlayPlugin(core, name) {
    override var state: Plugin.State = Plugin.State.ENABLED

    @Keep
    companion object : NamedType {
        /**
         * If a stall ends within 2000 ms, stopAnimating removes the pending callback, so nothing
         * is announced.
         */
        private const val delayInMillis = 2000L
        override val name = "spinner"
        val entry = PluginEntry.Core(name) { LoadingPlugin(it) }
    }

    /**
     * Cleared while the language menu is open; startAnimating and updateVisibility check it, but
     * stopAnimating does not.
     */
    private var canShowLoading = true

    /**
     * Ids returned by listenTo, kept so that stopListening can detach them when the listeners are
     * rebound.
     */
    private val containerListenerIds = mutableListOf<String>()
    private val playbackListenerIds = mutableListOf<String>()

    /**
     * Runs the delayed announcement on the main thread; stopAnimating clears all of its pending
     * callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * bindPlaybackListeners registers every pair on the active playback, so adding an event here
     * is enough to wire it.
     */
    private val playbackEvents: List<Pair<String, ((Bundle?) -> Unit)>> = listOf(
        Event.STALLING.value to ::startAnimating,
        Event.WILL_PLAY.value to ::startAnimating,
        Event.PLAYING.value to ::stopAnimating,
        Event.DID_STOP.value to ::stopAnimating,
        Event.DID_PAUSE.value to ::stopAnimating,
        Event.WATCH_SESSION_END.value to ::stopAnimating,
        Event.ERROR.value to ::stopAnimating,
        PlayerEvent.PLAYING_AD.value to ::stopAnimating,
        InternalEvent.WILL_CHANGE_SOURCE.value to ::startAnimating,
        InternalEvent.WILL_RENEW_RESOURCE.value to ::startAnimating
    )

    /**
     * The cast assumes the root of the inflated layout is a LinearLayout.
     */
    override val view: LinearLayout by lazy {
        LayoutInflater.from(applicationContext).inflate(
            R.layout.player_loading_plugin,
            null
        ).apply {
            val loadingProgressBar = findViewById<ProgressBar>(R.id.loading_progress_bar)
            val animatedVectorDrawable = AnimatedVectorDrawableCompat.create(
                applicationContext,
                R.drawable.vector_spinner_animation
            )

            // If the layout has no such bar, the animated drawable is not applied.
            loadingProgressBar?.indeterminateDrawable = animatedVectorDrawable
        } as LinearLayout
    }

    init {
        bindEventListeners()
        // Reading view here forces the lazy inflation during construction.
        view.contentDescription = view.context.getString(R.string.loading_description)
    }

    // region private methods
    private fun announceForAccessibility() {
        viewAccessibilityCompat.announce(
            view,
            view.context.getString(R.string.loading_description)
        )
    }

    /**
     * The old playback's listeners are dropped together with the container's, because they belong
     * to the previous container.
     */
    private fun bindContainerListeners() {
        updateVisibility()
        stopContainerListeners()
        stopPlaybackListeners()

        // With no active container, no listeners are added and the spinner keeps the state
        // updateVisibility just set.
        core.activeContainer?.let {
            containerListenerIds.add(
                listenTo(it, InternalEvent.DID_CHANGE_PLAYBACK.value) {
                    bindPlaybackListeners()
                }
            )
        }
    }

    /**
     * These core listeners are bound once, and their ids are not stored.
     */
    private fun bindEventListeners() {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) { bindContainerListeners() }
        listenTo(core, InternalEvent.DID_OPEN_LANGUAGE_MENU.value) { onModalOpened() }
        listenTo(core, InternalEvent.DID_CLOSE_LANGUAGE_MENU.value) { onModalClosed() }
    }

    private fun bindPlaybackListeners() {
        updateVisibility()
        stopPlaybackListeners()

        core.activePlayback?.let {
            playbackListenerIds.addAll(
                playbackEvents.map { (event, callback) -> listenTo(it, event, callback) }
            )
        }
    }

    private fun onModalClosed() {
        canShowLoading = true
        updateVisibility()
    }

    private fun onModalOpened() {
        canShowLoading = false
        updateVisibility()
    }

    /**
     * The visibility check means repeated events schedule only one announcement; for example,
     * WILL_PLAY followed by STALLING announces once.
     */
    internal fun startAnimating(event: Bundle? = null) {
        if (canShowLoading) {
            if (visibility != UIPlugin.Visibility.VISIBLE) {
                visibility = UIPlugin.Visibility.VISIBLE
                view.bringToFront()
                view.visibility = View.VISIBLE
                handler.postDelayed(
                    { announceForAccessibility() },
                    delayInMillis
                )
            }
        }
    }

    internal fun stopAnimating(event: Bundle? = null) {
        if (visibility != UIPlugin.Visibility.HIDDEN) {
            // Passing null removes every pending callback on this handler, including the scheduled
            // announcement.
            handler.removeCallbacksAndMessages(null)
            visibility = UIPlugin.Visibility.HIDDEN
            view.visibility = View.INVISIBLE
        }
    }

    private fun stopContainerListeners() {
        containerListenerIds.forEach { stopListening(it) }
        containerListenerIds.clear()
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
    }

    /**
     * A missing playback gives a null state, which is not in the list, so the spinner hides; a
     * PLAYING state also hides it.
     */
    private fun updateVisibility() {
        val state: Playback.State? = core.activePlayback?.state

        if (canShowLoading && state in listOf(Playback.State.NONE, Playback.State.STALLING)) {
            startAnimating()
        } else {
            stopAnimating()
        }
    }
    // endregion
}
