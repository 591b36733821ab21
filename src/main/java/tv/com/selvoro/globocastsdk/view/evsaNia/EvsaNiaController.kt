/*
 * Sits between a playback bridge and a weakly held view. Bridge callbacks arrive through
 * ControlsObserver, are cached in the public read-only properties, and are pushed to the view on
 * the UI thread. User actions such as refresh, toggle, seek and stop run on a background thread
 * and are forwarded to the bridge. The play/pause and mute toggles go through two
 * PlaybackStateNotifier instances that each take this controller as listener, and the listener
 * callbacks tell the two apart by which instance is passed. Construction registers with the
 * bridge, and reset() unregisters and drops the view.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

import java.lang.ref.WeakReference

import tn.CastDevice2
import mn.MediaInfo2
import queue.MediaQueue
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

internal class EvsaNiaController(private val interactor: EvsaNiaBridge,
                                      private val viewRef: WeakReference<EvsaNiaContract>) :
        EvsaNiaBridge.ControlsObserver, PlaybackStateNotifier.StateListener {

    /**
     * Both notifiers start with a null state; the when-blocks below tie playControls to play/pause
     * and muteControls to mute.
     */
    private val playControls = PlaybackStateNotifier(null, this)
    private val muteControls = PlaybackStateNotifier(null, this)

    /**
     * These hold the last values received from the bridge for outside readers, and only the
     * observer callbacks change them.
     */
    var currentMedia: MediaInfo2? = null
        private set
    var playbackInfo: PlaybackInfo? = null
        private set
    var mediaQueue: MediaQueue? = null
        private set
    var connectedDevice: CastDevice2? = null
        private set

    init {
        // Registering in init means bridge callbacks can arrive as soon as construction finishes,
        // even before loadDataToDisplay is called.
        interactor.updateListener(this)
    }

    ///////////////////////////////////////////////////////////////////////////
    // EvsaNiaBridge.ControlsObserver
    ///////////////////////////////////////////////////////////////////////////

    override fun onInfoChanged(status: PlaybackInfo?) {
        playbackInfo = status
        // A null status is still stored, so playbackInfo shows that nothing is known, but the view
        // is left untouched.
        if (status == null) return

        displayPlaybackTimePosition(status.position, status.duration)
        updatePlayPauseState(status.state)
    }

    override fun onDeviceSelected(device: CastDevice2?) {
        connectedDevice = device

        // A null device dismisses the view instead of leaving stale device info on screen.
        device?.let {
            runOnUi { viewRef.get()?.displayDeviceInfo(it) }
        } ?: run {
            runOnUi { viewRef.get()?.dismiss() }
        }
    }

    override fun onPlayingChanged(state: Boolean) {
        muteControls.setState(state)
    }

    override fun onMediaChanged(media: MediaInfo2?) {
        // Resets play/pause only when the media identity changes: id "a" to "b", or media to null,
        // clears it, while the same id again, or null to null, keeps it.
        if (currentMedia?.id != media?.id) {
            playControls.setState(null)
        }
        currentMedia = media

        media?.let {
            // With no media the view gets onMediaEmpty, which the presenter in this package turns
            // into a dismissal.
            runOnUi { viewRef.get()?.displayMedia(it) }
        } ?: run {
            runOnUi { viewRef.get()?.onMediaEmpty() }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // PlaybackStateNotifier.StateListener
    ///////////////////////////////////////////////////////////////////////////

    override fun onActivated(controls: PlaybackStateNotifier) {
        when (controls) {
            // Dispatch is by instance: activating playControls starts playback, and activating
            // muteControls sets muted to true.
            playControls -> interactor.play()
            muteControls -> interactor.setMuted(true)
        }
    }

    override fun onDeactivated(controls: PlaybackStateNotifier) {
        when (controls) {
            playControls -> interactor.pause()
            muteControls -> interactor.setMuted(false)
        }
    }

    override fun onPlaylistChanged(playlistState: Boolean) {
        runOnUi { viewRef.get()?.displayPlaylistState(playlistState) }
    }

    override fun onPlaybackState(state: PlaybackState, controls: PlaybackStateNotifier) {
        when (controls) {
            playControls -> runOnUi { viewRef.get()?.displayPlayPauseState(state) }
            muteControls -> runOnUi { viewRef.get()?.displayMuteState(state) }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Logic
    ///////////////////////////////////////////////////////////////////////////

    fun loadDataToDisplay() {
        runInBackground {
            // Nothing is returned here; the refreshed state reaches the view only through the
            // observer callbacks above.
            interactor.refreshState()
        }
    }

    fun reset() {
        // Clearing the view first makes any UI task already queued find null and do nothing; then
        // the bridge is detached and both notifiers are cleared.
        viewRef.clear()
        interactor.detach()
        playControls.clear()
        muteControls.clear()
    }

    fun togglePlayingState() {
        runInBackground {
            // A toggle can end in onActivated or onDeactivated, which call the bridge directly, so
            // it is started off the UI thread.
            playControls.toggle()
        }
    }

    fun toggleMuteState() {
        runInBackground {
            muteControls.toggle()
        }
    }

    private fun updatePlayPauseState(status: PlaybackInfo.State?) {
        // Only PLAYING and PAUSED are mapped, to true and false; any other state, or null, leaves
        // the play/pause notifier unchanged.
        if (status == PlaybackInfo.State.PLAYING || status == PlaybackInfo.State.PAUSED) {
            playControls.setState(status == PlaybackInfo.State.PLAYING)
        }
    }

    fun seekPlayback(progress: Float) {
        runInBackground {
            interactor.setSpeed(progress)
        }
    }

    fun seekForward() {
        runInBackground {
            interactor.seekBy(10)
        }
    }

    fun seekBackward() {
        runInBackground {
            interactor.seekRelative(-10)
        }
    }

    fun stopPlayback() {
        runInBackground {
            interactor.stop()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Display
    ///////////////////////////////////////////////////////////////////////////

    private fun displayPlaybackTimePosition(position: Float?, duration: Float?) {
        // The bridge turns the raw position and duration into a PlaybackTime; a null result
        // switches the view to its empty time layout.
        val playbackTime = interactor.getPlaybackTime(position, duration)

        if (playbackTime != null) {
            runOnUi { viewRef.get()?.displayPlaybackTime(playbackTime) }
        } else {
            runOnUi { viewRef.get()?.displayPlaybackTimeEmptyState() }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utility
    ///////////////////////////////////////////////////////////////////////////

    private fun runInBackground(function: () -> Unit): Unit =
            TaskLauncher.instance.runOnBackground(function)

    /**
     * Every view call goes through here, so callbacks coming from any thread touch the view only
     * on the UI thread.
     */
    private fun runOnUi(function: () -> Unit): Unit =
            TaskLauncher.instance.runOnUI(function)
}
