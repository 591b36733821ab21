/*
 * Base implementation of EvsaNiaContract that writes controller updates into the widgets of a
 * weakly held EvsaNiaView. Subclasses supply the view and context references and the runOnUi
 * scheduler. Each public method wraps its work in runOnUi and reads viewRef again each time, so a
 * cleared or collected view turns updates into no-ops. Playback time switches between a filled
 * layout (time text and an enabled seek bar) and an empty one. The play/pause button is only
 * handled once time text exists, and Glide loads the poster image.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.RequestManager

import java.lang.ref.WeakReference

import tn.CastDevice2
import logging.Logger
import mn.MediaInfo2
import timing.PlaybackTime
import resources.DrawableResources
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

@Suppress("MemberVisibilityCanPrivate")
abstract class EvsaNiaPresenter(view: EvsaNiaView,
                                              protected val glide: RequestManager) :
        EvsaNiaContract {

    /**
     * Widgets are nullable so a screen can leave any of them out, and each use is a safe call that
     * skips missing ones; finish() is how dismissal closes the screen.
     */
    interface EvsaNiaView {
        val deviceNameText: TextView?
        val playPauseButton: ImageButton?

        val titleText: TextView?
        val subtitleText: TextView?
        val timeText: TextView?
        val posterImage: ImageView?
        val timeContainer: View?

        val progressBar: ProgressBar?
        val seekBar: SeekBar?

        fun finish()
    }

    companion object

    /**
     * Resource id of the progress drawable last applied to the seek bar, null until the first one
     * is set; setProgressDrawable uses it to avoid reloading the same drawable.
     */
    private var lastDrawableRes: Int? = null

    protected abstract val viewRef: WeakReference<EvsaNiaView>
    protected abstract val contextRef: WeakReference<Context>

    // presentation
    ///////////////////////////////////////////////////////////////////////////

    override fun displayMedia(media: MediaInfo2) {
        runOnUi {
            viewRef.get()?.titleText?.text = media.title
            viewRef.get()?.subtitleText?.text = media.subtitle

            // The poster load starts only when the view has an image widget, using the request
            // manager passed in at construction.
            viewRef.get()?.posterImage?.let { view ->
                glide.load(media.imageUrl)
                        .into(view)
            }
        }
    }

    override fun displayDeviceInfo(device: CastDevice2) {
        runOnUi { viewRef.get()?.deviceNameText?.text = device.name }
    }

    override fun displayPlayPauseState(state: PlaybackState) {
        runOnUi {
            log("displayPlayPauseState: $state (isEmpty: ${isTimeTextEmpty()})")

            // While no time text is shown, the button is passed as null so only the progress bar
            // reacts; this keeps the button hidden in the layout set by
            // displayPlaybackTimeEmptyState.
            val playButton = if (!isTimeTextEmpty()) viewRef.get()?.playPauseButton else null

            updatePlayPauseButtons(state, playButton, viewRef.get()?.progressBar,
                    DrawableResources.sktv_ic_play, DrawableResources.sktv_ic_pause)
        }
    }

    override fun displayPlaybackTime(playbackTime: PlaybackTime) {
        runOnUi {
            log("displayPlaybackTime")

            // Both position and duration go through TimeFormatter and are joined as "position /
            // duration".
            val time = "${TimeFormatter.formatTime(playbackTime.position)} / ${TimeFormatter.formatTime(playbackTime.duration)}"
            viewRef.get()?.timeText?.text = time
            // visibilityFor(false) gives GONE, so the filled layout hides timeContainer and shows
            // the play/pause button, the reverse of the empty state.
            viewRef.get()?.timeContainer?.visibility = visibilityFor(false)
            viewRef.get()?.playPauseButton?.visibility = visibilityFor(true)

            viewRef.get()?.seekBar?.apply {
                visibility = View.VISIBLE
                // playbackTime.progress is multiplied by the bar's max: 0.25 with a max of 100
                // sets 25, and toInt truncates any fraction toward zero.
                progress = (playbackTime.progress * max).toInt()
                isEnabled = true

                setProgressDrawable(DrawableResources.sktv_seekbar_progress_drawable)
            }
        }
    }

    override fun displayPlaybackTimeEmptyState() {
        runOnUi {
            log("displayPlaybackTimeEmptyState")

            viewRef.get()?.timeContainer?.visibility = visibilityFor(true)
            viewRef.get()?.playPauseButton?.visibility = visibilityFor(false)

            viewRef.get()?.timeText?.text = ""
            viewRef.get()?.seekBar?.apply {
                // In the empty state the bar is set to max and disabled and given the empty-style
                // drawable, so it shows a full track that cannot be dragged.
                progress = max
                isEnabled = false

                setProgressDrawable(DrawableResources.sktv_seekbar_progress_drawable_empty)
            }
        }
    }

    // triggers
    ///////////////////////////////////////////////////////////////////////////

    override fun onMediaEmpty() {
        // Empty media closes the screen, just as losing the device does in the controller.
        runOnUi { dismiss() }
    }

    override fun dismiss() {
        runOnUi { viewRef.get()?.finish() }
    }

    // utility
    ///////////////////////////////////////////////////////////////////////////

    protected abstract fun runOnUi(function: () -> Unit)

    private fun isTimeTextEmpty() = viewRef.get()?.timeText?.text.isNullOrEmpty()

    protected open fun updatePlayPauseButtons(state: PlaybackState,
                                              playPauseButton: ImageButton?,
                                              progressBar: ProgressBar?,
                                              @DrawableRes playDrawable: Int,
                                              @DrawableRes pauseDrawable: Int) {

        // OFF shows the play icon and ON the pause icon; any other state, such as LOADING, leaves
        // the icon as it was.
        when (state) {
            PlaybackState.OFF ->
                playPauseButton?.setImageResource(playDrawable)

            PlaybackState.ON ->
                playPauseButton?.setImageResource(pauseDrawable)

            else -> {
            }
        }

        // LOADING shows the progress bar in place of the button, and every other state hides the
        // bar and shows the button.
        val isLoading = state == PlaybackState.LOADING

        progressBar?.visibility = visibilityFor(isLoading)
        playPauseButton?.visibility = visibilityFor(!isLoading)
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden widgets take no layout space.
     */
    protected fun visibilityFor(value: Boolean) = if (value) View.VISIBLE else View.GONE

    private fun setProgressDrawable(@DrawableRes progressDrawable: Int) {
        // Returns early if the view, seek bar or context is gone, leaving lastDrawableRes
        // unchanged so a later call still applies the drawable.
        val view = viewRef.get() ?: return
        val seekBar = view.seekBar ?: return
        val cxt = contextRef.get() ?: return

        // set only if it's different from the current one
        if (lastDrawableRes == null || lastDrawableRes != progressDrawable) {
            lastDrawableRes = progressDrawable
            seekBar.progressDrawable = ContextCompat.getDrawable(cxt, progressDrawable)
        }
    }

    protected fun log(message: String) {
        // Prefixes each message with the current view's class name, which prints as "null" once
        // the view is gone.
        Logger.instance.log("EvsaNiaPresenter", "${viewRef.get()?.javaClass?.simpleName}: $message")
    }

    open fun clearView() {
        // After this every viewRef.get() returns null, so all display methods do nothing.
        viewRef.clear()
    }
}
