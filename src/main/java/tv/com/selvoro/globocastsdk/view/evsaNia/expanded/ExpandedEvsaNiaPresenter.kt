/*
 * Drives the expanded cast controls on top of the shared EvsaNiaPresenter and listens to the seek
 * bar. When a playback time arrives, it shows the settings and caption buttons and the second time
 * container, and re-anchors the controls container's bottom to the seek bar with a ConstraintSet.
 * The empty state hides them and pins the container to the parent bottom. View and context are
 * held weakly, and every UI change runs through runOnUi on the Activity. When a seek ends, the
 * bar's position goes back to the view as a fraction.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia.expanded

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference
import timing.PlaybackTime
import resources.DrawableResources
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaPresenter
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaPresenter.EvsaNiaView
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState
import app.ui.util.runOnUiOrDefault
import app.ui.util.setTintColor

class ExpandedEvsaNiaPresenter(
        view: ExpandedEvsaNiaView,
        glide: RequestManager
) : EvsaNiaPresenter(view, glide),
        SeekBar.OnSeekBarChangeListener {

    /**
     * Every member is nullable, so each use below is null-guarded and a missing widget is skipped.
     */
    interface ExpandedEvsaNiaView : EvsaNiaView {
        val controlsContainer: ViewGroup?
        val languageSettingsView: View?
        val settingsButton: ImageButton?
        val closedCaptionButton: ImageButton?
        val muteButton: ImageButton?
        fun setProgressFraction(progress: Float)

        // region component: volumeBar
        val volumeBar: ProgressBar?
        // endregion
        // region component: timeContainer2
        val timeContainer2: FrameLayout?
        // endregion
    }

    override val viewRef: WeakReference<EvsaNiaView> = WeakReference(view)
    /**
     * This holds a context only when the view itself is an Activity; otherwise it is empty, and
     * the white tint in updatePlayPauseButtons is skipped.
     */
    override val contextRef: WeakReference<Context> = WeakReference(view as? Activity)
    /**
     * This is re-read on each access, so it becomes null once the view is collected or if the view
     * is not the expanded kind.
     */
    private val controlsView: ExpandedEvsaNiaView?
        get() = viewRef.get() as? ExpandedEvsaNiaView

    /**
     * Settings and caption buttons always share one visibility.
     */
    private fun setControlsVisibility(visibility: Int) {
        controlsView?.settingsButton?.visibility = visibility
        controlsView?.closedCaptionButton?.visibility = visibility
    }

    init {
        // Registration happens once at construction; if the seek bar is null then, no seek events
        // ever reach this presenter.
        viewRef.get()?.seekBar?.setOnSeekBarChangeListener(this)
    }

    //region EvsaNiaPresenter
    override fun displayPlaylistState(languageSettingsAvailable: Boolean) {
        runOnUi {
            controlsView?.languageSettingsView?.visibility = visibilityFor(languageSettingsAvailable)
        }
    }

    override fun displayPlaybackTime(playbackTime: PlaybackTime) {
        runOnUi {
            super.displayPlaybackTime(playbackTime)
            // A known playback time means the time-dependent controls can be shown.
            setControlsVisibility(visibilityFor(true))
            controlsView?.timeContainer2?.visibility = visibilityFor(true)

            controlsView?.let { view ->
                view.controlsContainer?.let { controlsContainer: ViewGroup ->
                    val controlsParent = controlsContainer.parent as? ConstraintLayout
                    // Re-anchoring happens only when the container's direct parent is a
                    // ConstraintLayout.
                    controlsParent?.let {
                        controlsView?.seekBar?.let { seekBar ->
                            val id: Int = seekBar.id
                            val constraintSet = ConstraintSet()
                            // Cloning keeps the parent's current constraints, so only the bottom
                            // connection below changes.
                            constraintSet.clone(it)
                            // Anchors the container's bottom to the seek bar; the empty state pins
                            // it back to the parent bottom.
                            constraintSet.connect(
                                controlsContainer.id,
                                ConstraintSet.BOTTOM,
                                id,
                                ConstraintSet.BOTTOM
                            )
                            // The edited constraints take effect on the parent only here.
                            constraintSet.applyTo(it)
                        }
                    }
                }
            }
        }
    }

    override fun displayPlaybackTimeEmptyState() {
        runOnUi {
            super.displayPlaybackTimeEmptyState()
            // This mirrors displayPlaybackTime with hidden controls, so the two states toggle
            // cleanly.
            setControlsVisibility(visibilityFor(false))
            controlsView?.timeContainer2?.visibility = visibilityFor(false)

            controlsView?.let { view ->
                view.controlsContainer?.let { controlsContainer: ViewGroup ->
                    val controlsParent = controlsContainer.parent as? ConstraintLayout
                    controlsParent?.let {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(it)
                        constraintSet.connect(
                            controlsContainer.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(it)
                    }
                }
            }
        }
    }
    //endregion

    override fun displayMuteState(state: PlaybackState) {
        runOnUi {
            val button = controlsView?.muteButton
            val volumeBar = controlsView?.volumeBar
            // Mute reuses the play/pause toggle, with the mute icons and the volume bar in place
            // of the play controls.
            updatePlayPauseButtons(
                    state,
                    button,
                    volumeBar,
                    DrawableResources.muteStateIcon,
                    DrawableResources.muteStateAlternateIcon)
        }
    }

    override fun updatePlayPauseButtons(state: PlaybackState, button: ImageButton?, bar: ProgressBar?, drawableRes: Int, alternateDrawableRes: Int) {
        super.updatePlayPauseButtons(state, button, bar, drawableRes, alternateDrawableRes)
        // The tint is applied after the base class has set the drawable, so the new icon is the
        // one tinted white.
        contextRef.get()?.let {
            button?.drawable?.setTintColor(it, android.R.color.white)
        }
    }

    //region OnSeekBarChangeListener
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            // The fraction is progress over max, for example 30 of 120 gives 0.25; it is sent only
            // when the touch ends, not on each change.
            controlsView?.setProgressFraction(seekBar.progress.toFloat() / seekBar.max)
        }
    }
    //endregion

    override fun runOnUi(function: () -> Unit) {
        // The Activity comes from contextRef and is passed as null once it is gone or was never an
        // Activity.
        runOnUiOrDefault(contextRef.get() as? Activity, function)
    }
}
