/*
 * Binds the shared cast presenter to a fragment view. It keeps only weak references to the view
 * and to its context, so the presenter does not hold the fragment alive. After each base
 * play/pause update it tints the button with a color resource. Its UI work runs through
 * runOnUiOrDefaultFragment using the view as a Fragment. Mute-state and playlist-state updates are
 * accepted but do nothing here.
 */
package evsania

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.RequestManager

import java.lang.ref.WeakReference

import app.ui.util.runOnUiOrDefaultFragment

import resources.CastColors

import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaPresenter
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaPresenter.EvsaNiaView
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

class FragmentCastPresenter(view: EvsaNiaView, glide: RequestManager):
    EvsaNiaPresenter(view, glide) {

    override val viewRef: WeakReference<EvsaNiaView> = WeakReference(view)
    /**
     * The context is null when the view is not a Fragment or is not attached; tinting is then
     * skipped.
     */
    override val contextRef: WeakReference<Context> = WeakReference((view as? Fragment)?.context)

    override fun displayMuteState(playbackState: PlaybackState) {
    }

    /**
     * Tint the drawables on pause/play
     */
    private fun createTintFilter(context: Context): ColorFilter =
        PorterDuffColorFilter(ContextCompat.getColor(context, CastColors.BUTTON_TINT), PorterDuff.Mode.SRC_ATOP)

    override fun updatePlayPauseButtons(playbackState: PlaybackState, button: ImageButton?,
                                 progressBar: ProgressBar?, playRes: Int, pauseRes: Int) {
        super.updatePlayPauseButtons(playbackState, button, progressBar, playRes, pauseRes)

        // The tint is applied after the base update and is skipped once the context reference is
        // cleared or empty.
        contextRef.get()?.let { context ->
            button?.colorFilter = createTintFilter(context)
        }
    }

    override fun clearView() {
        // The context reference is cleared first, so tint requests arriving after detachment find
        // no context.
        contextRef.clear()
        super.clearView()
    }

    override fun runOnUi(action: () -> Unit) {
        // When the view has been collected or is not a Fragment, null is passed along with the
        // action.
        runOnUiOrDefaultFragment(viewRef.get() as? Fragment, action)
    }

    override fun displayPlaylistState(isPlaying: Boolean) {

    }
}
