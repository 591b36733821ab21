/*
 * Shows a clickable button over a frame ad and opens the ad's link when it is tapped. The active
 * playback sends frame-ad events that set the button's link and extra margins and that show or
 * hide it, and these listeners are rebound whenever the playback changes. Core events record
 * whether the media control is shown, and that state chooses the button's position. When the
 * control is shown, a fixed bottom margin is used. Otherwise the position is built from base
 * dimensions plus the margins from the ad. A failed click is logged and reported to the playback
 * as a frame-ad error event.
 */
package com.selvoro.video.player.plugin.control

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.selvoro.video.player.R
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.background.framead.FrameAdPlugin
import com.selvoro.video.player.plugin.background.framead.data.FrameAdException
import io.meltaria.player.base.FrameAdEvent
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.animate
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.control.MediaControl
import io.meltaria.player.plugin.control.VisibilityHandler

class FrameAdButtonPlugin(core: Core) : MediaControl.Element(core, "FrameAdButton") {
    private val playbackListenerIds = arrayListOf<String>()

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.NONE

    /**
     * Created lazily, but the click listener set in init forces inflation while the plugin is
     * being constructed.
     */
    override val view: View by lazy { createView() }

    private var clickUrl: String = ""
    private var marginVertical = 0
    private var marginHorizontal = 0
    /**
     * Changed only by the core's media control events. reset leaves it as it is.
     */
    private var mediaControlShown = false

    init {
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value) { reset() }
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { setupPlaybackListeners() }
        listenTo(core, InternalEvent.DID_HIDE_MEDIA_CONTROL.value) { mediaControlShown = false }
        listenTo(core, InternalEvent.DID_SHOW_MEDIA_CONTROL.value) { mediaControlShown = true }
        view.setOnClickListener { openClickUrl() }
    }

    override val visibilityHandler: VisibilityHandler by lazy { createVisibilityHandler() }

    private fun setupPlaybackListeners() {
        // Runs before the null check, so old listeners are removed even when no playback is
        // active.
        stopPlaybackListeners()
        core.activePlayback ?: return

        core.activePlayback?.also {
            playbackListenerIds.add(
                listenTo(
                    it,
                    FrameAdEvent.MARGINS_FRAME_AD.value,
                    this::handlerMargins
                )
            )

            playbackListenerIds.add(
                listenTo(
                    it,
                    FrameAdEvent.CLICK_URL_FRAME_AD.value,
                    this::handlerClickUrl
                )
            )

            playbackListenerIds.add(
                listenTo(
                    it,
                    FrameAdEvent.WILL_DISPLAY_FRAME_AD.value
                ) { updateVisibility() }
            )

            playbackListenerIds.add(
                listenTo(
                    it,
                    FrameAdEvent.WILL_HIDE_FRAME_AD.value
                ) { hide() }
            )
        }
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
    }

    private fun reset() {
        clickUrl = ""
        marginVertical = 0
        marginHorizontal = 0
        hide()
    }

    // Places the button according to whether the media control is currently shown.
    private fun updateVisibility() {
        // Marks the button VISIBLE first, so the positioning call below also plays its fade-in.
        visibilityHandler.show()

        if (mediaControlShown) {
            // This layout ignores the ad's own margins and uses only the opened bottom dimension.
            visibilityHandler.showWithMediaControlIfReady()
        } else {
            visibilityHandler.hideWithMediaControl()
        }
    }

    private fun handlerClickUrl(bundle: Bundle?) {
        // A missing bundle or key leaves an empty link, which makes a click do nothing.
        clickUrl = bundle?.getString("url") ?: ""
    }

    private fun handlerMargins(bundle: Bundle?) {
        marginVertical = bundle?.getInt("marginVertical") ?: 0
        marginHorizontal = bundle?.getInt("marginHorizontal") ?: 0

        // Margins for a hidden button are only stored; they are applied when the next
        // WILL_DISPLAY_FRAME_AD event arrives.
        if (visibility == UIPlugin.Visibility.VISIBLE) {
            updateVisibility()
        }
    }

    private fun createView(): View {
        return LayoutInflater.from(applicationContext)
            .inflate(R.layout.button_frame_ad, ConstraintLayout(applicationContext), false)
    }

    private fun createVisibilityHandler(): VisibilityHandler {
        return object : VisibilityHandler {
            override fun show() {
                visibility = UIPlugin.Visibility.VISIBLE
                view.visibility = View.VISIBLE
            }

            override fun hide() {
                visibility = UIPlugin.Visibility.HIDDEN
                view.visibility = View.GONE
            }

            override fun showWithMediaControlIfReady() {
                val bottomMargin = applicationContext.resources
                    .getDimensionPixelSize(R.dimen.player_frame_ads_margin_bottom_opened)

                // If the params are not margin params, repositioning and the animation are both
                // skipped.
                val params: ViewGroup.MarginLayoutParams =
                    view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

                params.marginStart = 0
                params.bottomMargin = bottomMargin
                view.layoutParams = params

                if (visibility == UIPlugin.Visibility.VISIBLE) {
                    view.animate(R.anim.anim_frame_ads_fade_in)
                }
            }

            override fun hideWithMediaControl() {
                val bottomMargin = applicationContext.resources
                    .getDimensionPixelSize(R.dimen.player_frame_ads_margin_bottom_closed)
                val horizontalMargin = applicationContext.resources
                    .getDimensionPixelSize(R.dimen.player_frame_ads_padding_horizontal)

                val params: ViewGroup.MarginLayoutParams =
                    view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

                // The ad's margins add to the base dimensions: a 16 px padding and a
                // marginHorizontal of 8 give a start margin of 24 px.
                params.marginStart = horizontalMargin + marginHorizontal
                params.bottomMargin = bottomMargin + marginVertical
                view.layoutParams = params

                if (visibility == UIPlugin.Visibility.VISIBLE) {
                    view.animate(R.anim.anim_frame_ads_fade_in)
                }
            }
        }
    }

    private fun openClickUrl() {
        try {
            // An empty link makes the tap do nothing and sends no click event.
            if (clickUrl.isEmpty()) {
                return
            }

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(clickUrl)
                // Required because the activity is started from the application context, not from
                // an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            applicationContext.startActivity(intent)
            // The click event is sent only after startActivity returns without throwing.
            core.activePlayback?.trigger(
                FrameAdEvent.BUTTON_CLICKED_FRAME_AD.value
            )
        } catch (e: Exception) {
            reportError(e)
        }
    }

    private fun reportError(error: Throwable) {
        PlayerLog.debug(FrameAdPlugin.TAG, "Error frame ad: $error")
        // A null exception message becomes an empty string.
        val frameAdError = FrameAdException.FrameAdError(error.message.orEmpty())
        // Nothing is reported when no playback is active.
        core.activePlayback?.trigger(
            frameAdError.eventError.value,
            bundleOf("message" to frameAdError.message)
        )
    }

    @Keep
    companion object {
        /**
         * Registered under the same name that is passed to the Element constructor.
         */
        val entry = PluginEntry.Core(
            "FrameAdButton",
            ::FrameAdButtonPlugin
        )
    }
}
