/*
 * Builds the per-update pieces of the player notification: a play/pause button that broadcasts to
 * the notification receiver, and a media style that picks which buttons appear in the collapsed
 * view.
 */
package player.notification

import android.app.PendingIntent
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.selvoro.audiopubplayer.framework.notification.PlayerNotificationReceiver
import com.selvoro.audiopubplayer.service.AlroTorPlayerService
import java.util.Locale

internal fun createPlayPauseAction(
    context: AlroTorPlayerService,
    @DrawableRes icon: Int
): NotificationCompat.Action {
    // The title is both the button label and the broadcast action suffix, so the action ends in
    // PLAYPAUSE.
    val title = "PlayPause"

    // Request code 0 is shared with the rewind and fast-forward broadcasts. These PendingIntents
    // stay distinct only because their intent actions differ, and FLAG_UPDATE_CURRENT refreshes
    // this one's extras on each rebuild.
    return NotificationCompat.Action.Builder(
        icon, title,
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(
                context,
                PlayerNotificationReceiver::class.java
            )
                .setAction(
                "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_" + title.uppercase(
                    Locale.ROOT
                )
            )
                .putExtra(
                    "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_EXTRA",
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            , PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    ).build()
}

/**
 * Indices are positions in the order actions were added to the notification builder, not action
 * ids.
 */
internal fun createMediaStyle(actionsInCompactView: IntArray): MediaStyle {
    return MediaStyle().setShowActionsInCompactView(*actionsInCompactView)
}
