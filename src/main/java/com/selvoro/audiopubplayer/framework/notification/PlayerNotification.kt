/*
 * Builds the media notification for the foreground service and posts it through startForeground.
 * The channel is created once at construction. setMetadata stores the titles, the target activity
 * and the art URL, and each createOrUpdateNotification call builds a fresh notification under one
 * fixed ID, replacing the one shown before. The play/pause icon comes from the shared playback
 * control at build time. Album art is fetched on a build that has no bitmap yet, and its arrival
 * triggers another build.
 */
package com.selvoro.audiopubplayer.framework.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.graphics.Bitmap
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.selvoro.audiopubplayer.PlayerManager
import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.framework.image.ImageLoader
import com.selvoro.audiopubplayer.util.BuildVersionUtil

/**
 * Class to create the PlayerNotification.
 *
 * @property podcastTitle: Title of the audio to show in the notification.
 * @property episodeTitle: Subtitle of the audio to show in the notification.
 * @property activityClassName: Activity class name that will be shown when the notification is pressed.
 * @property artAlbumUrl: Art album url. Used for create the album image.
 */
class PlayerNotification(
    private val service: Service,
    private val notificationIcon: Int,
    private val rewindNotificationAction: NotificationCompat.Action = PlayerNotificationFactory.createNotificationAction(
        context = service,
        icon = R.drawable.notification_icon_rewind,
        title = "Rewind",
        action = PlaybackStateCompat.ACTION_REWIND
    ),
    private val fastForwardNotificationAction: NotificationCompat.Action = PlayerNotificationFactory.createNotificationAction(
        context = service,
        icon = R.drawable.notification_icon_fastforward,
        title = "FastForward",
        action = PlaybackStateCompat.ACTION_FAST_FORWARD
    ),
    private var artAlbumBitmap: Bitmap? = null
) {

    /**
     * These stay empty until setMetadata runs, so a build before that shows a blank title and
     * text.
     */
    private var podcastTitle = ""
    private var episodeTitle = ""
    private var activityClassName = ""
    private var artAlbumUrl: String? = null

    init {
        createNotificationChannel()
    }

    fun setMetadata(podcastTitle: String, episodeTitle: String, activityClassName: String, artAlbumUrl: String?) {
        this.podcastTitle = podcastTitle
        this.episodeTitle = episodeTitle
        this.activityClassName = activityClassName
        this.artAlbumUrl = artAlbumUrl
    }

    /**
     * Calling startForeground again with the same NOTIFICATION_ID updates the existing
     * notification; the album-art callback also takes this path.
     */
    fun createOrUpdateNotification() {
        service.startForeground(
            NOTIFICATION_ID,
            buildNotification()
        )
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android O; older versions ignore the channel ID given to the
        // builder.
        if (BuildVersionUtil.isOAndAbove) {
            val channel = PlayerNotificationFactory.createNotificationChannel(
                id = CHANNEL_ID,
                name = CHANNEL_NAME,
                importance = NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.description = "audio player"

            NotificationManagerCompat
                .from(service)
                .createNotificationChannel(channel)
        }
    }

    private fun buildNotification(): Notification {
        return PlayerNotificationFactory.createNotificationBuilder(
            context = service,
            channelId = CHANNEL_ID
        ).run {
            // Index 1 picks the play/pause action, since actions are added as rewind (0),
            // play/pause (1) and fast forward (2).
            setStyle(PlayerNotificationFactory.createMediaStyle(actionsInCompactView = intArrayOf(1)))
            setContentTitle(podcastTitle)
            setContentText(episodeTitle)
            setSmallIcon(notificationIcon)
            // Keeps rebuilds for state or artwork changes from sounding or alerting again.
            setOnlyAlertOnce(true)
            setSilent(true)
            setContentIntent(createCurrentContentIntent(activityClassName))
            addAction(rewindNotificationAction)
            // Rebuilt on every build so the icon follows the current playing state, while the
            // rewind and fast-forward actions are made once as constructor defaults.
            addAction(
                PlayerNotificationFactory.createNotificationAction(
                    context = service,
                    icon = if (isPlaying()) R.drawable.notification_icon_pause else R.drawable.notification_icon_play,
                    title = "PlayPause",
                    action = PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            )
            addAction(fastForwardNotificationAction)

            // On the first build this is null and a load starts. When the bitmap arrives it is
            // cached and the notification is rebuilt, taking the cached branch.
            setLargeIcon(getOrFetchArtAlbum())

            setCategory(Notification.CATEGORY_SERVICE)
            setOngoing(true)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            build()
        }
    }

    private fun getOrFetchArtAlbum(): Bitmap? {
        return if (artAlbumBitmap == null) {
            // Each build made while the bitmap is still null and a URL is set starts another load;
            // with no URL there is no large icon.
            artAlbumUrl?.let { artAlbumUrl ->
                ImageLoader.loadFromUrl(artAlbumUrl) { bitmap ->
                    artAlbumBitmap = bitmap
                    createOrUpdateNotification()
                }
            }
            null
        } else { artAlbumBitmap }
    }

    private fun createCurrentContentIntent(activityClassName: String): PendingIntent {
        val openActivityIntent = PlayerNotificationFactory.createIntentForNotificationContent(
            service,
            activityClassName
        )
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras on each build.
        return PendingIntent.getActivity(
            service,
            CODE_REQUEST_INTENT,
            openActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Reports not playing when no playback control is registered, which shows the play icon.
     */
    private fun isPlaying() = PlayerManager.playbackControl?.isPlaying ?: false

    companion object {
        private const val NOTIFICATION_ID = 1648736224
        private const val CHANNEL_ID = "com.selvoro.audiopubplayer"
        private const val CHANNEL_NAME = "audiopubplayer"
        private const val CODE_REQUEST_INTENT = 0
    }
}
