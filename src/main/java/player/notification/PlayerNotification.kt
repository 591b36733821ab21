/*
 * Builds and posts the foreground notification for the audio player service. Construction creates
 * the notification channel on API 26 and later and builds the fixed rewind and fast-forward
 * buttons once. Callers then set title, subtitle, imageUrl and activityClassName and call
 * updateNotification, which assembles the notification and hands it to startForeground. Artwork is
 * fetched lazily through Picasso, and the load callback calls updateNotification again so the
 * bitmap appears once it arrives.
 */
package player.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.image2.BitmapTarget
import alrotor.player.AlroTorPlayerManager
import alrotor.player.PlayerDefaults
import com.selvoro.audiopubplayer.framework.notification.PlayerNotificationReceiver
import com.selvoro.audiopubplayer.service.AlroTorPlayerService
import com.squareup.picasso.Picasso
import java.util.Locale

internal class PlayerNotification(
    private val service: AlroTorPlayerService,
    @DrawableRes private val smallIconRes: Int
) {

    /**
     * Built once because its icon and extra never change. The REWIND action suffix keeps it apart
     * from the other request-code-0 broadcasts.
     */
    private val rewindAction: NotificationCompat.Action = NotificationCompat.Action.Builder(
        PlayerDefaults.rewindIcon,
        "Rewind",
        PendingIntent.getBroadcast(
            service,
            0
            , Intent(
                service,
                PlayerNotificationReceiver::class.java
            )
                .setAction(
                    "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_" + "Rewind".uppercase(
                        Locale.ROOT
                    )
                )
                .putExtra(
                    "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_EXTRA",
                    PlaybackStateCompat.ACTION_REWIND
                )
            , PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    ).build()

    /**
     * Same pattern as rewind, with the suffix FASTFORWARD and the ACTION_FAST_FORWARD extra.
     */
    private val fastForwardAction: NotificationCompat.Action = NotificationCompat.Action.Builder(
        PlayerDefaults.fastForwardIcon,
        "FastForward",
        PendingIntent.getBroadcast(
            service,
            0
            , Intent(
                service,
                PlayerNotificationReceiver::class.java
            )
                .setAction(
                    "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_" + "FastForward".uppercase(
                        Locale.ROOT
                    )
                )
                .putExtra(
                    "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_EXTRA",
                    PlaybackStateCompat.ACTION_FAST_FORWARD
                )
            , PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    ).build()

    /**
     * Once set, by a caller or by the load callback, loadArtwork returns this bitmap without
     * starting a download.
     */
    var artwork: Bitmap? = null
    /**
     * These are read only inside updateNotification, so a change shows only after the next call.
     */
    var title = ""
    var subtitle = ""

    /**
     * Consulted only while artwork is null. A null URL leaves the notification without a large
     * icon.
     */
    var imageUrl: String? = null
    /**
     * Class name of the activity opened by tapping the notification. Set it before the first
     * update.
     */
    var activityClassName = ""

    // Holds the pending load target strongly; the image library only keeps a weak reference.
    private var artworkTarget: BitmapTarget? = null

    // Returns the cached artwork; otherwise starts loading it and returns null until the
    // download finishes, at which point the notification is rebuilt.
    fun loadArtwork(): Bitmap? {

        // Example: artwork is null and imageUrl is set, so a load starts and this returns null.
        // The callback stores the bitmap and calls updateNotification, which calls this again and
        // now takes the else branch.
        val artwork = if (this.artwork == null && imageUrl != null) {
            val target = BitmapTarget {
                this.artwork = it
                updateNotification()
            }
            artworkTarget = target
            Picasso.get().load(imageUrl)
                .into(target)
            null
        } else {
            this.artwork
        }

        return artwork
    }

    /**
     * Runs after the action properties above are built. The channel id must equal the one passed
     * to the builder in updateNotification.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.selvoro.audiopubplayer",
                "audiopubplayer",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "audio player"
            NotificationManagerCompat.from(service).createNotificationChannel(channel)
        }

    }

    fun updateNotification() {

        // Actions are added in the order rewind, play/pause, fast-forward, giving indices 0, 1 and
        // 2, so compact index 1 keeps only play/pause. Its icon reflects the player state at call
        // time, and a missing player counts as not playing, so call this after playback starts or
        // stops.
        val notification = NotificationCompat.Builder(
            service,
            "com.selvoro.audiopubplayer"
        )
            .setStyle(
                createMediaStyle(
                    actionsInCompactView = intArrayOf(
                        1
                    )
                )
            )
            .setContentTitle(title)
            .setContentText(subtitle)
            .setSmallIcon(smallIconRes)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    service,
                    0,
                    Intent()
                        .putExtra(
                            "IS_CREATE_PLAYER_MINIMIZED",
                            false
                        )
                        .setClassName(
                            service,
                            activityClassName
                        )
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    ,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .addAction(rewindAction)
            .addAction(
                createPlayPauseAction(
                    service,
                    if (AlroTorPlayerManager.player?.isPlaying() == true) PlayerDefaults.pauseIcon else PlayerDefaults.playIcon
                )
            )
            .addAction(fastForwardAction)
            .setLargeIcon(loadArtwork())
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOngoing(true)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()

        // Reusing one fixed id replaces the current notification on each call instead of stacking
        // new ones.
        service.startForeground(1648736224, notification)
    }
}
