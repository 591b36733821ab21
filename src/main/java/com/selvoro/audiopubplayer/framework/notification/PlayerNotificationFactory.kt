/*
 * Creates the notification pieces PlayerNotification uses: builder, channel, media style, the
 * content intent, and broadcast actions aimed at PlayerNotificationReceiver. Each broadcast action
 * carries a PlaybackStateCompat action code as a Long extra.
 */
package com.selvoro.audiopubplayer.framework.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import java.util.Locale

/**
 * PlayerNotificationFactory class responsible to create NotificationCompat objects.
 */
internal object PlayerNotificationFactory {

    fun createNotificationBuilder(
        context: Context,
        channelId: String
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

    fun createNotificationChannel(id: String, name: String, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    fun createNotificationAction(
        context: Context,
        icon: Int,
        title: String,
        action: Long
    ): NotificationCompat.Action {
        val actionName =
            "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_EXTRA"
        val intent = Intent(context, PlayerNotificationReceiver::class.java).apply {
            // Every action shares request code 0, and Intent matching ignores extras. A distinct
            // action string per title stops FLAG_UPDATE_CURRENT from merging the buttons into one
            // PendingIntent that would carry only the last action code.
            this.action = createUniqueActionName(title)
            putExtra(actionName, action)
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).let { pendingIntent ->
            NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
        }
    }

    fun createUniqueActionName(title: String): String {
        // Locale.ROOT keeps the result the same on every device locale; for example "PlayPause"
        // becomes ...ACTION_PLAYPAUSE.
        val actionTitle = title.uppercase(Locale.ROOT)
        return "com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_$actionTitle"
    }

    fun createIntentForNotificationContent(context: Context, activityClassName: String): Intent {
        return Intent().apply {
            putExtra("IS_CREATE_PLAYER_MINIMIZED", false)
            setClassName(context, activityClassName)
            // CLEAR_TOP brings an existing instance of the activity forward and removes the
            // activities above it instead of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    fun createMediaStyle(
        actionsInCompactView: IntArray,
        mediaStyle: MediaStyle = MediaStyle()
    ): MediaStyle = mediaStyle.setShowActionsInCompactView(*actionsInCompactView)
}
