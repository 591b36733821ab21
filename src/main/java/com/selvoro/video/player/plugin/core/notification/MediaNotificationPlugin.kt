/*
 * Shows a media notification for the active playback's player through a PlayerNotificationManager,
 * but only while neither background playback is disabled nor the player is chromeless. Core events
 * rebind the listeners when the active playback changes, track foreground and background state,
 * and release or rebuild the manager when the options change. Playback events keep the
 * notification in sync and, while the app is in the background and not playing, arm a five-minute
 * job that releases it. An ongoing notification starts the foreground notification service once,
 * and cancelling it stops that service again.
 */
package com.selvoro.video.player.plugin.core.notification

import android.app.Notification
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.media.session.MediaSession
import androidx.media3.common.util.NotificationUtil
import androidx.media3.ui.PlayerNotificationManager
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.extensions.exoPlayer
import com.selvoro.video.player.extensions.disableBackgroundPlayback
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.util.SingleThreadScope
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.isChromeless
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent

/**
 * The plugin passes itself to the manager factory as its NotificationListener, so the manager
 * reports each posted and cancelled notification back to this class.
 */
class MediaNotificationPlugin(core: Core,
                              private val playerNotificationManagerFactory: PlayerNotificationFactory = PlayerNotificationFactory()) :
        CorePlugin(core, name = "MediaNotificationPlugin"),
        PlayerNotificationManager.NotificationListener {

    companion object {
        val pluginEntry = PluginEntry.Core("MediaNotificationPlugin") { core -> MediaNotificationPlugin(core) }
    }

    /**
     * A null manager means no notification exists; ensureNotificationShown and createNotification
     * treat null as the signal to build one.
     */
    private var notificationManager: PlayerNotificationManager? = null

    private var autoDismissJob: Job? = null

    private var notificationHelper: PlayerMediaDescriptionAdapter? = null

    /**
     * Cached so that a manager created after the resource loaded still gets its metadata in
     * setupPlayer.
     */
    private var videoInfo: VideoInfo2? = null

    /**
     * Kept so that a manager built after the token arrived can still be given it in
     * createNotification.
     */
    private var mediaSessionToken: MediaSession.Token? = null

    private var inBackground = false

    /**
     * Holds the result of startNotificationService, so repeated ongoing posts do not start the
     * service again until a cancellation resets it to false.
     */
    private var notificationPosted = false

    /**
     * Listener ids are kept so that bindPlaybackEvents can drop the previous playback's handlers
     * before it registers new ones, which avoids duplicate callbacks.
     */
    private val playbackListenerIds = arrayListOf<String>()

    private val containerListenerIds = arrayListOf<String>()

    init {
        // Before a new source loads, a now-disabled notification is torn down so that setupPlayer
        // will not attach to it.
        listenTo(
            core,
            MeltariaInternalEvent.WILL_LOAD_SOURCE.value
        ) { if (isNotificationDisabled()) releaseManager() }

        listenTo(
            core,
            MeltariaInternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value
        ) { bindEvents() }

        listenTo(
            core,
            MeltariaInternalEvent.WILL_DESTROY_VIEW.value
        ) { releaseManager() }

        listenTo(
            core,
            MeltariaInternalEvent.DID_ENTER_BACKGROUND.value
        ) {
            inBackground = true
            // The dismiss timer is armed only when the player is not playing, so a playing stream
            // keeps its notification while in the background.
            if (core.activePlayback?.exoPlayer()?.isPlaying != true) createAutoDismissAlarm()
            postNotificationRefresh()
        }

        listenTo(
            core,
            MeltariaInternalEvent.DID_ENTER_FOREGROUND.value
        ) {
            inBackground = false
            cancelAutoDismissJob()
            postNotificationRefresh()
        }

        listenTo(
            core,
            MeltariaInternalEvent.DID_UPDATE_OPTIONS.value
        ) {
            // Options can disable the notification mid-session; pausePlayback then pauses or stops
            // only if the app is in the background.
            if (isNotificationDisabled()) {
                releaseManager()
                pausePlayback()
            } else {
                ensureNotificationShown()
            }
        }

        listenTo(
            core,
            InternalEvent.MEDIA_SESSION_TOKEN.value
        ) { updateMediaSessionToken(it) }
    }

    private fun bindEvents() {
        bindContainerEvents()
        bindPlaybackEvents()
    }

    private fun bindContainerEvents() {
        // With no active container nothing is rebound, and the old listeners stay registered.
        val container = core.activeContainer ?: return
        containerListenerIds.forEach { stopListening(it) }
        containerListenerIds.clear()

        containerListenerIds.add(
            listenTo(container, InternalEvent.DID_REQUEST_CLOSE_NOTIFICATION.value) {
                releaseManager()
            }
        )

    }

    private fun bindPlaybackEvents() {
        val playback = core.activePlayback ?: return
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()

        playbackListenerIds.add(
            listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value) { updateVideoInfo(it) }
        )

        playbackListenerIds.add(
            listenTo(playback, InternalEvent.DID_SETUP_PLAYER.value) { setupPlayer() }
        )

        playbackListenerIds.add(
            listenTo(playback, InternalEvent.WILL_RELEASE_PLAYER.value) { notificationManager?.invalidate() }
        )

        playbackListenerIds.add(
            listenTo(playback, Event.WILL_SEEK.value) { cancelAutoDismissJob() }
        )

        playbackListenerIds.add(
            listenTo(playback, Event.DID_PAUSE.value) { restartAutoDismissAlarm() }
        )

        // A seek restarts the timer only when the playback reports that it can play.
        playbackListenerIds.add(
            listenTo(playback, Event.DID_SEEK.value) { if (playback.canPlay) restartAutoDismissAlarm() }
        )

        playbackListenerIds.add(
            listenTo(playback, Event.DID_STOP.value) { restartAutoDismissAlarm() }
        )

        // Ad start and end both invalidate the notification so that it redraws for the new state.
        playbackListenerIds.add(
            listenTo(playback, PlayerEvent.DFP_DID_PAUSE_CONTENT.value) {
                //The function forces a sync in notification area when ads is started or finished.
                notificationManager?.invalidate()
            }
        )

        playbackListenerIds.add(
            listenTo(playback, PlayerEvent.DFP_DID_RESUME_CONTENT.value) {
                //The function forces a sync in notification area when ads is started or finished.
                notificationManager?.invalidate()
            }
        )

        // Starting playback cancels any pending dismissal and rebuilds a manager that a dismissal
        // or option change had released.
        playbackListenerIds.add(
            listenTo(playback, Event.WILL_PLAY.value) {
                cancelAutoDismissJob()
                ensureNotificationShown()
            }
        )

        playbackListenerIds.add(
            listenTo(playback, Event.PLAYING.value) { postNotificationRefresh() }
        )
    }

    /**
     * Either option alone disables the notification.
     */
    private fun isNotificationDisabled(): Boolean = core.options.disableBackgroundPlayback
            || isChromeless(core.options)

    private fun updateVideoInfo(bundle: Bundle?) {
        // Only a bundle carrying a VideoInfo2 under "videoInfo" updates the cache; a null or
        // missing value leaves the previous info in place.
        bundle?.getParcelable<VideoInfo2>("videoInfo")?.let {
            videoInfo = it
            notificationHelper?.setVideoInfo(it)
        }
    }

    override fun destroy() {
        super.destroy()
        releaseManager()
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // The service is stopped on every cancellation, while playback is paused only when the
        // user swiped the notification away in the background.
        MediaNotificationService.stopNotificationService(applicationContext)
        notificationPosted = false
        if (dismissedByUser && inBackground) {
            releaseManager()
            pausePlayback()
        }
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        // The service is started only for an ongoing notification, only once, and only while in
        // the foreground.
        if (ongoing && !notificationPosted && !inBackground) {
            notificationPosted = MediaNotificationService.startNotificationService(
                core,
                applicationContext,
                notificationId,
                notification
            )
        }
    }

    private fun cancelAutoDismissJob() {
        autoDismissJob?.cancel()
    }

    private fun releaseManager() {
        // Detaching the player before dropping the reference lets the manager cancel its
        // notification, which reaches onNotificationCancelled.
        notificationManager?.setPlayer(null)
        notificationManager = null
        notificationHelper = null
        cancelAutoDismissJob()
    }

    private fun postNotificationRefresh() {
        // Invalidation runs on the main looper 500 ms later, so the redraw reflects the player
        // state at that time rather than at the moment of the event.
        Handler(Looper.getMainLooper()).postDelayed({
            notificationManager?.invalidate()
        }, 500)
    }

    private fun setupPlayer() {
        // When notifications are disabled, or there is no playback or player yet, nothing is
        // created; a later DID_SETUP_PLAYER or WILL_PLAY event retries.
        if (isNotificationDisabled()) return

        val playback = core.activePlayback ?: return
        val player = playback.exoPlayer() ?: return

        createNotification()
        notificationHelper?.setVideoInfo(videoInfo)
        notificationManager?.setPlayer(player)
    }

    private fun pausePlayback() {
        val playback = core.activePlayback ?: return
        if (!inBackground) return
        // A playback that cannot pause is stopped instead.
        when (playback.canPause) {
            true -> playback.pause()
            else -> playback.stop()
        }
    }

    private fun ensureNotificationShown() {
        if (notificationManager == null) {
            setupPlayer()
        }
    }

    private fun restartAutoDismissAlarm() {
        // A timer that is already running keeps its original deadline; a new one starts only when
        // none is active and the app is in the background.
        if ((autoDismissJob == null || autoDismissJob?.isActive != true) && inBackground) {
            createAutoDismissAlarm()
        }
    }

    // Releases the notification after five minutes in background
    private fun createAutoDismissAlarm() {
        // The job runs on the main dispatcher, so releaseManager touches the manager on the same
        // thread as the event handlers.
        autoDismissJob = SingleThreadScope.instance.launch (Dispatchers.Main) {
            delay(5 * 60 * 1000)
            releaseManager()
        }
    }

    private fun createNotification() {
        // No manager is created in the background, so setupPlayer there only reattaches a manager
        // that already exists.
        if (notificationManager == null && !inBackground) {
            NotificationUtil.createNotificationChannel(
                applicationContext,
                "player.plugin.core.notification",
                R.string.notification_channel_name,
                R.string.notification_channel_description,
                NotificationUtil.IMPORTANCE_LOW
            )

            val notificationHelper = PlayerMediaDescriptionAdapter(core)
            // The factory receives the same channel id that was just registered, so the
            // notification is posted into the low-importance channel.
            notificationManager = playerNotificationManagerFactory.createPlayerNotificationManager(core, "player.plugin.core.notification", this, notificationHelper)
            this.notificationHelper = notificationHelper
            // A token that arrived before the manager existed is applied here.
            mediaSessionToken?.let { notificationManager?.setMediaSessionToken(it) }
        }
    }

    private fun updateMediaSessionToken(bundle: Bundle?) {
        // A bundle without a token under "mediaSessionToken" is ignored, and the cached token
        // stays in place.
        bundle?.getParcelable<MediaSession.Token>("mediaSessionToken")?.let {
            mediaSessionToken = it
            notificationManager?.setMediaSessionToken(it)
        }
    }
}
