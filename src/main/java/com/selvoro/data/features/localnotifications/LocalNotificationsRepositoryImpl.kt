package com.selvoro.data.features.localnotifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson
import com.selvoro.core.data.features.localnotifications.LocalNotificationsShowMessage
import com.selvoro.domain.entity.LocalNotification
import com.selvoro.domain.repository.LocalNotificationsRepository

/**
 * Keeps the scheduled local notifications in the given preferences, one JSON entry per
 * notification id, each with an alarm at its time whose broadcast carries that JSON to
 * LocalNotificationsShowMessage; shows a notification through GENotificationManager, whose tap
 * reaches LocalNotificationReceiver.
 */
class LocalNotificationsRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val notificationBuilder: GENotificationManager.Builder,
    private val alarmManager: AlarmManager
) : LocalNotificationsRepository {

    private val gson = Gson()

    override fun createScheduledNotification(localNotification: LocalNotification) {
        sharedPreferences.edit()
            .putString(localNotification.id.toString(), gson.toJson(localNotification))
            .apply()
        alarmManager.set(AlarmManager.RTC_WAKEUP, localNotification.timeToShow, getAlarmIntent(localNotification))
    }

    override fun removeScheduledNotification(localNotification: LocalNotification) {
        sharedPreferences.edit().remove(localNotification.id.toString()).apply()
        alarmManager.cancel(getAlarmIntent(localNotification))
    }

    override fun getAllScheduledNotifications(): List<LocalNotification> =
        sharedPreferences.all.values
            .filterIsInstance<String>()
            .map { gson.fromJson(it, LocalNotification::class.java) }

    override fun showNotification(notificationId: Int, channelId: String?, localNotification: LocalNotification) {
        notificationBuilder
            .setIntent(Intent(notificationBuilder.context, LocalNotificationReceiver::class.java))
            .setTitleText(localNotification.titleMessage)
            .setContentText(localNotification.bodyMessage)
            .build(channelId ?: DEFAULT_CHANNEL_ID)
            .createLocalNotification(notificationId)
    }

    /**
     * One alarm per notification id: the same id gives the same PendingIntent, so scheduling again
     * replaces the alarm and removing cancels it.
     */
    private fun getAlarmIntent(localNotification: LocalNotification): PendingIntent {
        val context = notificationBuilder.context
        val intent = Intent(context, LocalNotificationsShowMessage::class.java)
            .putExtra(LOCAL_NOTIFICATIONS_INTENT_KEY, gson.toJson(localNotification))
        return PendingIntent.getBroadcast(
            context,
            localNotification.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private companion object {
        const val DEFAULT_CHANNEL_ID = "local_notifications"
        const val LOCAL_NOTIFICATIONS_INTENT_KEY = "LOCAL_NOTIFICATIONS_INTENT_KEY"
    }
}
