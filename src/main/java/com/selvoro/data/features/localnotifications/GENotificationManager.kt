/*
 * Builds and posts local notifications on a single channel. Callers configure title, text,
 * priority, auto-cancel, visibility, icon and an optional intent on Builder, whose icon defaults
 * to the one in the Koin-injected LocalNotificationStyle, then call build with a channel ID. That
 * path registers the channel on API 26 and above before any notification is posted; the public
 * primary constructor skips this step. createLocalNotification then posts or replaces the
 * notification with the given ID, and the clear methods remove one or all of this app's
 * notifications.
 */
package com.selvoro.data.features.localnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import org.koin.core.KoinComponent
import org.koin.core.inject

class GENotificationManager(private val context: Context,
                                                private val intent: Intent?,
                                                private val titleText: String,
                                                private val contentText: String,
                                                private val priority: Int,
                                                private val autoCancel: Boolean,
                                                private val visibility: Int,
                                                @param:DrawableRes private val notificationIcon: Int,
                                                private val channelId: String) {

    private var notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private constructor(builder: Builder, channelId: String) : this(
        builder.context,
        builder.intent,
        builder.titleText,
        builder.contentText,
        builder.priority,
        builder.autoCancel,
        builder.visibility,
        builder.notificationIcon,
        channelId
    ) {
        // Channels exist only from Android O; re-creating an existing ID does not reset settings
        // the user changed, so building repeatedly is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(getNotificationChannel(channelId))
        }
    }

    fun createLocalNotification(notificationId: Int) {
        getNotificationCompatBuilder().also {
            it.setContentTitle(titleText)
                .setContentText(contentText)
                .setPriority(priority)
                .setAutoCancel(autoCancel)
                .setVisibility(visibility)
                .setSmallIcon(notificationIcon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            // Tapping opens nothing unless an intent was set; when set, it is delivered as a
            // broadcast, not an activity start.
            if (intent != null) {
                it.setContentIntent(getPendingBroadcastIntent())
            }
            // Posting with an ID already shown replaces that notification.
            notificationManager.notify(notificationId, it.build())
        }
    }

    fun clearLocalNotification(notificationId: Int) = notificationManager.cancel(notificationId)

    fun clearAllLocalNotification() = notificationManager.cancelAll()

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a matching earlier PendingIntent is reused
     * with its extras replaced by this intent's.
     */
    fun getPendingIntent(): PendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun getPendingBroadcastIntent(): PendingIntent = PendingIntent.getBroadcast(context, 0, intent!!, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun getNotificationCompatBuilder() = NotificationCompat.Builder(context, channelId)

    /**
     * The channel ID doubles as its user-visible name.
     */
    fun getNotificationChannel(channelId: String) = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)

    class Builder(var context: Context) : KoinComponent {
        internal var intent: Intent? = null
        internal var titleText: String
        internal var contentText: String
        // 0 is NotificationCompat.PRIORITY_DEFAULT.
        internal var priority: Int = 0
        internal var autoCancel: Boolean
        // 0 is NotificationCompat.VISIBILITY_PRIVATE.
        internal var visibility: Int = 0
        internal var notificationIcon: Int
        private val localNotificationStyle : LocalNotificationStyle by inject()

        // Runs after the property initializers, so the lazily injected style is resolved here and
        // supplies the default icon; setNotificationIcon can override it later.
        init {
            titleText = ""
            contentText = ""
            autoCancel = true
            notificationIcon = localNotificationStyle.smallIcon
        }

        fun setIntent(intent: Intent): Builder {
            this.intent = intent
            return this
        }

        fun setTitleText(text: String): Builder {
            this.titleText = text
            return this
        }

        fun setContentText(text: String): Builder {
            this.contentText = text
            return this
        }

        fun setPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        fun setAutoCancel(autoCancel: Boolean): Builder {
            this.autoCancel = autoCancel
            return this
        }

        fun setVisibility(visibility: Int): Builder {
            this.visibility = visibility
            return this
        }

        fun setNotificationIcon(@DrawableRes icon: Int): Builder {
            this.notificationIcon = icon
            return this
        }

        // Each call creates a new manager and registers the channel again, so one builder can be
        // reused to post variants.
        fun build(channelId: String): GENotificationManager {
            return GENotificationManager(this, channelId)
        }
    }
}
