/*
 * Full-screen cast control activity that acts as the view for ExpandedEvsaNiaPresenter. It exposes
 * its widgets through properties that look them up by id on every read. onCreate sets the layout,
 * creates the presenter with a Glide request manager, gets a controller built around that
 * presenter, wires button clicks and tints icons white. onResume hands the activity to the
 * device-list and language-settings routers and asks the controller to reload data. onDestroy
 * detaches the presenter and resets the controller. Controller calls before onCreate, or after the
 * controller is gone, do nothing.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia.expanded

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import resources.EvsaNiaIds
import resources.CastLayouts

import app.ui.util.setTintColor

import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaController
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaFactory
import tv.com.selvoro.globocastsdk.view.router.CastViewRouters

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ExpandedEvsaNiaActivity : AppCompatActivity(), ExpandedEvsaNiaPresenter.ExpandedEvsaNiaView {
    private var presenter: ExpandedEvsaNiaPresenter? = null
    private var controller: EvsaNiaController? = null

    /**
     * Each getter runs findViewById on every access, so it returns null until setContentView has
     * run and never caches a stale view.
     */
    override val controlsContainer: ViewGroup?
        get() = findViewById<ConstraintLayout>(EvsaNiaIds.controlsContainer)

    override val posterImage: ImageView?
        get() = findViewById(EvsaNiaIds.posterImage)

    override val playPauseButton: ImageButton?
        get() = findViewById(EvsaNiaIds.playPauseButton)

    override val settingsButton: ImageButton?
        get() = findViewById(EvsaNiaIds.settingsButton)

    override val progressBar: ProgressBar?
        get() = findViewById(EvsaNiaIds.progressBar)

    override val timeContainer: View?
        get() = findViewById<TextView>(EvsaNiaIds.timeContainer)

    override val deviceNameText: TextView?
        get() = findViewById(EvsaNiaIds.deviceNameText)

    override val closedCaptionButton: ImageButton?
        get() = findViewById(EvsaNiaIds.closedCaptionButton)

    override val languageSettingsView: View?
        get() = findViewById<LinearLayout>(EvsaNiaIds.languageSettingsView)

    override val timeContainer2: FrameLayout?
        get() = findViewById(EvsaNiaIds.timeContainer2)

    override val titleText: TextView?
        get() = findViewById(EvsaNiaIds.titleText)

    override val timeText: TextView?
        get() = findViewById(EvsaNiaIds.timeText)

    val nextButton: ImageButton? = null

    override val muteButton: ImageButton? = null

    override val volumeBar: ProgressBar? = null

    /**
     * Passes the fraction straight to the controller's seekPlayback without checking its range.
     */
    override fun setProgressFraction(playbackTime: Float) {
        controller?.seekPlayback(playbackTime)
    }

    override val seekBar: SeekBar?
        get() = findViewById(EvsaNiaIds.seekBar)

    override val subtitleText: TextView? = null

    /**
     * Each click handler ignores the View it receives and forwards to a private action method,
     * which then calls the controller or a router; a behaviour change may need edits at both
     * steps.
     */
    private fun onStopClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.stopPlayback()
    }

    private fun onForwardClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.skipForward()
    }

    private fun onDevicesClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.openDevicePicker()
    }

    private fun onCloseClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.closeActivity()
    }

    private fun onMuteClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.toggleMute()
    }

    private fun onPlayPauseClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.pauseOrResume()
    }

    private fun onBackwardClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.skipBackward()
    }

    private fun onDisconnectClick(activity: ExpandedEvsaNiaActivity, it: View) {
        activity.openLanguageSettings()
    }

    /**
     * The layout must be set before any lookup below, since every view search reads the content
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CastLayouts.expandedEvsaNia)
        presenter = ExpandedEvsaNiaPresenter(this, Glide.with(this))
        // presenter was assigned on the line above, so the non-null assertion cannot throw here.
        controller = EvsaNiaFactory.createController(presenter!!)
        // Tapping playPauseButton runs onMuteClick, then toggleMute, which calls the controller's
        // togglePlayingState.
        findViewById<ImageButton?>(EvsaNiaIds.playPauseButton)?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onMuteClick(this, it)
        }

        findViewById<ImageButton?>(EvsaNiaIds.closeButton)?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onCloseClick(this, it)
        }

        findViewById<ImageButton?>(EvsaNiaIds.devicesButton)?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onDevicesClick(this, it)
        }

        nextButton?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onForwardClick(this, it)
        }

        muteButton?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onStopClick(this, it)
        }

        // Tapping settingsButton runs onBackwardClick, then skipBackward, which calls the
        // controller's seekForward.
        findViewById<ImageButton?>(EvsaNiaIds.settingsButton)?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onBackwardClick(this, it)
        }

        // Tapping closedCaptionButton runs onPlayPauseClick, then pauseOrResume, which calls the
        // controller's seekBackward.
        findViewById<ImageButton?>(EvsaNiaIds.closedCaptionButton)?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onPlayPauseClick(this, it)
        }

        languageSettingsView?.setOnClickListener {
            this@ExpandedEvsaNiaActivity.onDisconnectClick(this, it)
        }

        // Tints each icon white; a button missing from the layout or without a drawable is
        // skipped.
        findViewById<ImageButton?>(EvsaNiaIds.closedCaptionButton)?.let { b ->
            b.drawable?.let {
                    i -> i.setTintColor(this, android.R.color.white)
            }
        }

        findViewById<ImageButton?>(EvsaNiaIds.settingsButton)?.let { b ->
            b.drawable?.let {
                    i -> i.setTintColor(this, android.R.color.white)
            }
        }

        findViewById<ImageButton?>(EvsaNiaIds.closeButton)?.let { b ->
            b.drawable?.let {
                    i -> i.setTintColor(this, android.R.color.white)
            }
        }

        findViewById<ImageButton?>(EvsaNiaIds.devicesButton)?.let { b ->
            b.drawable?.let {
                    i -> i.setTintColor(this, android.R.color.white)
            }
        }

        nextButton?.let { b ->
            b.drawable?.let {
                    i -> i.setTintColor(this, android.R.color.white)
            }
        }
    }

    /**
     * The presenter drops its view before the controller resets, and the activity is torn down
     * last.
     */
    override fun onDestroy() {
        presenter?.clearView()
        controller?.reset()
        super.onDestroy()
    }

    /**
     * Routers get this activity on every resume, so device and language screens open from the
     * screen now showing, and data is reloaded each time the user returns.
     */
    override fun onResume() {
        super.onResume()
        CastViewRouters.getInstance().deviceListRouter.setActivity(this)
        CastViewRouters.getInstance().languageSettingsRouter.setActivity(this)
        refreshCastState()
    }

    private fun refreshCastState() {
        controller?.loadDataToDisplay()
    }

    private fun pauseOrResume() {
        controller?.seekBackward()
    }

    private fun closeActivity() {
        finish()
    }

    private fun skipBackward() {
        controller?.seekForward()
    }

    private fun openLanguageSettings() {
        CastViewRouters.getInstance().languageSettingsRouter.showLanguageSettings()
    }

    private fun stopPlayback() {
        controller?.toggleMuteState()
    }

    private fun toggleMute() {
        controller?.togglePlayingState()
    }

    private fun openDevicePicker() {
        CastViewRouters.getInstance().deviceListRouter.showDeviceList()
    }

    private fun skipForward() {
        controller?.stopPlayback()
    }
}
