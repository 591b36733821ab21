/*
 * Runs an unbound started service that keeps the player notification in step with playback. The
 * notification is filled from intent extras, or from PlayerManager's current metadata, when the
 * service is created and again on every start command. onCreate also registers a playback state
 * listener built around the same notification, and onDestroy removes it only if it was ever
 * created. Removing the app's task destroys the player through PlayerManager.
 */
package com.selvoro.audiopubplayer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.selvoro.audiopubplayer.PlayerManager
import com.selvoro.audiopubplayer.PlayerManager.currentPlayerMetadata
import com.selvoro.audiopubplayer.framework.notification.PlayerNotification
import com.selvoro.audiopubplayer.framework.service.PlayerServicePlaybackStateListener

class AlroTorPlayerService : Service() {

    private val playerNotification: PlayerNotification by lazy {
        PlayerNotification(this, PlayerManager.notificationIcon)
    }
    /**
     * Held as a Lazy object rather than only a delegate, so onDestroy can call isInitialized and
     * avoid building a listener just to unregister it.
     */
    private val playbackStateListenerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayerServicePlaybackStateListener(playerNotification)
    }
    private val playbackStateListener: PlayerServicePlaybackStateListener by playbackStateListenerLazy

    /**
     * Returning null means clients cannot bind, so the service lives only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // With a null intent, every field comes from currentPlayerMetadata, so a notification
        // exists before any start intent is handled.
        updateNotificationFromIntent(null)

        PlayerManager.playbackControl
            ?.addPlaybackStateListener(playbackStateListener)
    }

    override fun onDestroy() {
        if (playbackStateListenerLazy.isInitialized()) {
            PlayerManager.playbackControl
                ?.removePlaybackStateListener(playbackStateListener)
        }

        super.onDestroy()

        stopForeground(true)

        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        updateNotificationFromIntent(intent)

        // After a restart the system may pass a null intent, and the notification then falls back
        // to currentPlayerMetadata.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Swiping the app away from recents tears the player down, passing this service as the
        // context.
        PlayerManager.destroyPlayer(this)
    }

    private fun updateNotificationFromIntent(intent: Intent?) = with(playerNotification) {
        // Each field prefers the intent extra, then currentPlayerMetadata, then an empty string. imageUrl
        // has no final fallback and may stay null.
        setMetadata(
            podcastTitle = intent?.getStringExtra("podcast_title")
                ?: currentPlayerMetadata?.programTitle
                        ?: "",
            episodeTitle = intent?.getStringExtra("episode_title")
                ?: currentPlayerMetadata?.programTitle
                ?: "",
            activityClassName = intent?.getStringExtra("activity_class_name") ?: "",
            artAlbumUrl = intent?.getStringExtra("art_album_url") ?: currentPlayerMetadata?.artworkURL
        )
        // Runs after setMetadata so the notification shows the values just set.
        createOrUpdateNotification()
    }
}
