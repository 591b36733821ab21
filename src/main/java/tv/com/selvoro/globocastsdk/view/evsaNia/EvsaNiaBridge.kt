/*
 * Turns cast connection events and playback/volume events into calls on a single ControlsObserver,
 * and forwards UI commands to the playback controller. The constructor registers the bridge with
 * the connection manager and, if the controller is still reachable, with its playback and volume
 * listener lists; detach undoes this and must be called once the bridge is no longer needed. The
 * playback controller is held through a weak reference that is read again on each use, so once it
 * is gone every command is dropped and every refresh sends nulls or false to the observer.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

import app.util3.BaseController
import app.cast.ConnectionManager
import app.cast.DevicePlayback
import tn.CastDevice2
import tn.DeviceEventListener
import tn.DeviceService2
import java.lang.ref.WeakReference
import mn.CastError
import mn.MediaInfo2
import timing.PlaybackTime
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

internal class EvsaNiaBridge(
    private val connector: ConnectionManager,
    private val viewRef: WeakReference<DevicePlayback>?
) : BaseController<EvsaNiaBridge.ControlsObserver>(),
    DeviceEventListener, DevicePlayback.PlaybackListener, DevicePlayback.VolumeListener {

    /**
     * Resolves the weak reference on each access instead of caching it, so a collected controller
     * turns each call site into a no-op.
     */
    private val playback: DevicePlayback?
        get() = viewRef?.get()

    /**
     * Registration happens only here: if the weak reference is already empty, playback and volume
     * events never reach this bridge, even when a controller exists later.
     */
    init {
        connector.addListener(this)
        playback?.addPlaybackListener(this)
        playback?.addVolumeListener(this)
    }

    interface ControlsObserver {
        fun onDeviceSelected(device: CastDevice2?)
        fun onInfoChanged(info: PlaybackInfo?)
        fun onPlayingChanged(playing: Boolean)
        fun onMediaChanged(media: MediaInfo2?)
        fun onPlaylistChanged(hasPlaylist: Boolean)
    }

    fun pause() {
        this.playback?.pause()
    }

    fun play() {
        this.playback?.play()
    }

    /**
     * Pushes the full current state to the observer, for example after it is attached: info, then
     * media and playlist flag, then the mute flag, then the device.
     */
    fun refreshState() {
        refreshInfo()
        refreshMedia()

        playback?.requestMuteState()
        // The flag is read from getVolumeInfo straight after requestMuteState and falls back to
        // false when there is no controller or no volume info.
        getListener()?.onPlayingChanged(this.playback?.getVolumeInfo()?.isMuted ?: false)

        getListener()?.onDeviceSelected(this.playback?.getDevice())
    }

    fun refreshMedia() {
        applyMedia(this.playback?.getMedia())
    }

    fun refreshInfo() {
        getListener()?.onInfoChanged(this.playback?.getPlaybackInfo())
    }

    fun seekBy(seconds: Int) {
        this.playback?.applySeconds(seconds)
    }

    fun seekRelative(seconds: Int) {
        this.playback?.applySeconds(seconds)
    }

    fun stop() {
        this.playback?.stop()
    }

    fun setMuted(muted: Boolean) {
        this.playback?.setMute(muted)
    }

    fun setSpeed(speed: Float) {
        this.playback?.seek(speed)
    }

    override fun onDeviceConnected(
        device: CastDevice2,
        connectionService: DeviceService2.ConnectionService
    ) {
        // A connection passes its device on to the observer, while disconnects and both kinds of
        // error below all report null, so the observer sees any of them as no device selected.
        getListener()?.onDeviceSelected(device)
    }

    override fun onDeviceDisconnected(
        device: CastDevice2?,
        connectionService: DeviceService2.ConnectionService
    ) {
        getListener()?.onDeviceSelected(null)
    }

    override fun onConnectionError(device: CastDevice2, error: CastError) {
        getListener()?.onDeviceSelected(null)
    }

    override fun onServiceError(
        device: CastDevice2?,
        connectionService: DeviceService2.ConnectionService,
        error: CastError
    ) {
        getListener()?.onDeviceSelected(null)
    }

    override fun onPlaybackInfoChanged(playbackInfo: PlaybackInfo, controller: DevicePlayback) {
        getListener()?.onInfoChanged(playbackInfo)
    }

    override fun onMediaChanged(mediaInfo: MediaInfo2?, controller: DevicePlayback) {
        applyMedia(mediaInfo)
    }

    /**
     * A finished playback is reported as no media, which also recomputes the playlist flag.
     */
    override fun onPlaybackFinished(playbackInfo: PlaybackInfo?, controller: DevicePlayback) {
        applyMedia(null)
    }

    override fun onMuteChanged(muted: Boolean) {
        getListener()?.onPlayingChanged(muted)
    }

    /**
     * The playlist flag comes from the controller's current language options, not from the media
     * passed in, so it is recomputed even when media is null.
     */
    private fun applyMedia(media: MediaInfo2?) {
        getListener()?.onMediaChanged(media)
        getListener()?.onPlaylistChanged(hasPlaylist())
    }

    // True when there is more than one audio option or at least one subtitle option to choose from.
    private fun hasPlaylist(): Boolean {
        // Example: two audio tracks give true; one audio track and no subtitles give false; no
        // controller or no language data also give false.
        val language = playback?.getLanguage() ?: return false
        return language.audio.size > 1 || language.subtitle.isNotEmpty()
    }

    /**
     * Always true, so this bridge is always treated as active.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * The observer is cleared first so that no callback reaches it while the listeners are being
     * removed.
     */
    fun detach() {
        updateListener(null)
        connector.removeListener(this)
        playback?.removePlaybackListener(this)
        playback?.removeVolumeListener(this)
    }

    // Null when a value is missing or the divisor is not a positive finite number.
    fun getPlaybackTime(width: Float?, height: Float?): PlaybackTime? {
        // Example: position 30 of a duration of 120 gives a progress of 0.25, and a duration of 0 gives null.
        return if (width != null && height != null && height.isFinite() && !height.isNaN() && height > 0) {
            PlaybackTime(width, height, width / height)
        } else {
            null
        }
    }
}
