// Stand-in for the Urban Airship SDK's notification provider, which no registry serves: builds the
// notification for a push from the config's channel, icon and accent colour, and the push's alert
// text; subclasses change the arguments and extend the builder.
package com.urbanairship.push.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.PushMessage

open class AirshipNotificationProvider(context: Context, private val configOptions: AirshipConfigOptions) {

    open fun onCreateNotificationArguments(context: Context, message: PushMessage): NotificationArguments =
        NotificationArguments(message, configOptions.notificationChannel ?: DEFAULT_NOTIFICATION_CHANNEL)

    open fun onExtendBuilder(
        context: Context,
        builder: NotificationCompat.Builder,
        arguments: NotificationArguments,
    ): NotificationCompat.Builder = builder

    fun onCreateNotification(context: Context, arguments: NotificationArguments): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, arguments.notificationChannelId)
            .setContentText(arguments.message.alert)
            .setSmallIcon(configOptions.notificationIcon)
            .setColor(configOptions.notificationAccentColor)
            .setAutoCancel(true)
        return onExtendBuilder(context, builder, arguments)
    }

    companion object {
        const val DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default"
    }
}
