/*
 * Controls playback on a Cast receiver through the session's RemoteMediaClient and reports state
 * to a single PlaybackListener. onSessionStarted must run for each new session: it clears cached
 * state, stores the session and client, and registers for status updates. Before that, commands do
 * nothing because the client is null. Each status update caches position and MediaStatus.
 * onMediaStatusChanged then reports player state changes and, from a background task, changed
 * language settings. getMedia and getPlaybackInfo read the cached status, so they show the last
 * update received.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import cast.CastMediaMapper
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import app.util3.BaseController
import app.device.VolumeInfo
import com.google.android.gms.cast.MediaSeekOptions
import java.util.Date
import logging.Logger
import mn.Language
import mn.LanguageSettings
import mn.MediaInfo2
import tn.DeviceService2
import tn.PlaybackListener
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher

class GoogleCastPlayback(
    private val service: DeviceService2) :
    DeviceService2.PlaybackService,
    BaseController<PlaybackListener>(),
    CastErrorChannel.CastErrorListener {

    /**
     * Stream position read from the client when a status update arrives or a status request is
     * posted.
     */
    private var position: Long? = null
    private var mediaStatus: MediaStatus? = null
    private var muted = false
    private var volume: Double? = null
    /**
     * Last player state reported to the listener. A null value forces the next status to be
     * reported.
     */
    private var playerState: Int? = null
    private var settings: LanguageSettings? = null

    // RemoteMediaClient.Callback

    private val remoteClientCallback = object: RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()
            // Position is cached before the status so that toPlaybackInfo pairs them.
            position = remoteMediaClient?.approximateStreamPosition
            mediaStatus = remoteMediaClient?.mediaStatus
            onMediaStatusChanged(mediaStatus)
        }
    }

    /**
     * Reset device information whenever a new session starts.
     */
    private fun clearState() {
        playerState = null
        volume = null
        settings = null
        position = null
        mediaStatus = null
    }

    // DeviceService2.PlaybackService

    override fun pause() {
        remoteMediaClient?.pause()
    }

    override fun play() {
        remoteMediaClient?.play()
    }

    override fun stop() {
        remoteMediaClient?.stop()
    }

    override fun setListener(listener: PlaybackListener?) {
        updateListener(listener)
    }

    override fun setMute(value: Boolean) {
        // Not implemented.
    }

    /**
     * Built from the cached status, so it is null-based until the first status update arrives.
     */
    override fun getMedia(): MediaInfo2? {
       return toMediaInfo(mediaStatus)
    }

    private fun createAndPlay(media: MediaInfo2) {
        val request = CastMediaMapper.buildLoadRequest(media)
        try {
            // Load failures are logged and not passed to the caller or the listener.
            remoteMediaClient?.load(request)
        } catch (t: Throwable) {
            Logger.getInstance().log("Google.createAndPlay", t.message ?: "Error when load media")
        }
    }

    override fun castMedia(media: MediaInfo2) {
        createAndPlay(media)
    }

    /**
     * volume stays null until requestMuteState reads it from a device with audio output.
     */
    override fun getVolumeInfo(): VolumeInfo = VolumeInfo(muted, volume?.toFloat())

    override fun getLanguage(): LanguageSettings? = settings

    private var castSession: CastSession?
        get() = readProperty(OurProperties.CastSession) as CastSession?
        set(value) {
            // The session and client are kept in BaseController's property store under the
            // OurProperties keys, not in fields.
            writeProperty(OurProperties.CastSession, value)
        }

    private var remoteMediaClient: RemoteMediaClient?
        get() = readProperty(OurProperties.MediaClient) as RemoteMediaClient?
        set(value) {
            // The callback is removed from the old client before the swap, so the old session's
            // updates stop arriving here.
            remoteMediaClient?.unregisterCallback(remoteClientCallback)
            writeProperty(OurProperties.MediaClient, value)
            value?.registerCallback(remoteClientCallback)
        }

    private val sessionTracker = CastErrorChannel(this)

    /**
     * State is cleared before the new client is registered, so playerState is null and the first
     * status of the new session is always reported. requestStatus runs last so that it targets the
     * new client.
     */
    fun onSessionStarted(session: CastSession) {
        clearState()
        castSession = session
        // The error channel gets the session, and its errors come back here as CastErrorListener.
        sessionTracker.setSession(session)
        remoteMediaClient = castSession?.remoteMediaClient
        requestStatus()
    }

    private fun toMediaInfo(mediaStatus: MediaStatus?) = CastMediaMapper.toCastMedia(mediaStatus)

    override fun requestMuteState() {
        try {
            // Only devices with audio output refresh volume and mute. Otherwise the values already
            // cached are reported.
            if (castSession?.castDevice?.hasCapability(CastDevice.CAPABILITY_AUDIO_OUT) == true) {
                volume = castSession?.volume
                muted = castSession?.isMute ?: false
            }
            playbackListener?.onUpdatedVolumeInfo2(getVolumeInfo())
        } catch (t: Throwable) {
            Logger.getInstance().log("Google.requestVolume", t.message ?: "Error when get volume state")
        }
    }

    override fun getPlaybackInfo(): PlaybackInfo? {
        // The status request is posted to the UI thread and is not awaited, so the result comes
        // from the previously cached status.
        requestStatus()
        return toPlaybackInfo(mediaStatus)
    }

    /**
     * Keys for the property store behind castSession and remoteMediaClient.
     */
    private object OurProperties {
        const val CastSession = "castSession"
        const val MediaClient = "remoteMediaClient"
    }

    private fun toPlaybackInfo(mediaStatus: MediaStatus?): PlaybackInfo? =
        CastMediaMapper.toPlaybackInfo(mediaStatus, position)

    private fun onMediaStatusChanged(mediaStatus: MediaStatus?) {
        if (mediaStatus == null) {
            return
        }
        val newState = mediaStatus.playerState
        // Reports only changes of player state. For example, PLAYING to IDLE sends
        // onEndPlayingMedia2, and null to BUFFERING sends playback info. A repeated state sends
        // nothing but still runs the language check below.
        if (playerState == null || newState != playerState) {
            if (mediaStatus.playerState == MediaStatus.PLAYER_STATE_IDLE
                && playerState == MediaStatus.PLAYER_STATE_PLAYING)
            {
                playbackListener?.onEndPlayingMedia2(this)
            } else {
                // If the mapper gives no info, the listener gets an UNKNOWN state with null values
                // instead of nothing.
                val info = toPlaybackInfo(mediaStatus) ?: PlaybackInfo(PlaybackInfo.State.UNKNOWN, null, null)
                playbackListener?.onUpdatedPlaybackInfo2(info)
            }
            playerState = mediaStatus.playerState
        }
        // Track settings are mapped and compared off the UI thread, and the listener is then
        // called back on the UI thread.
        runOnBackground {
            val newSettings = CastMediaMapper.toTrackSettings(mediaStatus)
            // A null mapping keeps the previous settings and sends nothing.
            if (newSettings != null && newSettings != settings) {
                settings = newSettings
                runOnUi {
                    playbackListener?.onReceiveLanguage(newSettings)
                }
            }
        }
    }

    private val playbackListener: PlaybackListener? get() = currentListener()

    private fun runOnBackground(runnable: () -> Unit) {
        TaskLauncher.getInstance().runOnBackground(runnable)
    }

    private fun runOnUi(runnable: () -> Unit) {
        TaskLauncher.getInstance().runOnUI(runnable)
    }

    private fun requestStatus() {
        Logger.getInstance().log("GoogleRequestStatus", Date().time.toString())
        runOnUi {
            // Position is sampled before the new status is requested, so it reflects the time of
            // the request.
            position = remoteMediaClient?.approximateStreamPosition
            remoteMediaClient?.requestStatus()
        }
    }

    override fun seek(value: Float) {
        // Duration comes from the client's live status, not the cached one. With no status or
        // duration, nothing is seeked.
        val duration = toPlaybackInfo(remoteMediaClient?.mediaStatus)?.duration
        duration ?: return
        // Seek duration is expected to be in milliseconds.
        val seekTime = (value * duration * 1000).toLong()
        // value is a fraction of the duration. For example, 0.25 with a duration of 120 gives
        // seekTime 30000.
        val seekOptions = MediaSeekOptions.Builder()
            .setPosition(seekTime)
            .build()
        remoteMediaClient?.seek(seekOptions)
    }

    override fun applySeconds(seconds: Int) {
        try {
            // The mapper builds seek options from the seconds value. A null result means no seek,
            // and any exception is logged.
            CastMediaMapper.toPlaybackPosition(seconds, remoteMediaClient)?.also {
                remoteMediaClient?.seek(it)
            }
        } catch (t: Throwable) {
            Logger.getInstance().log("Google.applySeconds", t.message ?: "Error when applySeconds")
        }
    }

    override fun changeLanguage(language: Language?) {
        // Track ids come from the live status for the given language, which may be null. Null ids
        // leave the active tracks unchanged.
        val ids = CastMediaMapper.trackIdsForLanguage(
            remoteMediaClient?.mediaStatus,
            language
        )
        ids?.also {
            remoteMediaClient?.setActiveMediaTracks(it)
        }
    }

    override fun selectLanguage(language: Language) {
        // Same flow as changeLanguage, but uses activeTrackIds and needs a non-null language.
        val ids = CastMediaMapper.activeTrackIds(
            remoteMediaClient?.mediaStatus,
            language
        )
        ids?.also {
            remoteMediaClient?.setActiveMediaTracks(it)
        }
    }

    override fun setVolume(value: Float) {
        // Not implemented.
    }
}
