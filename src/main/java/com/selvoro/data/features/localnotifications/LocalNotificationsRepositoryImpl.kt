package com.selvoro.data.features.localnotifications

import android.content.SharedPreferences
import com.google.gson.Gson
import com.selvoro.domain.entity.LocalNotification
import com.selvoro.domain.repository.LocalNotificationsRepository

/**
 * Keeps the scheduled local notifications in the given preferences, one JSON entry per
 * notification id, and shows a notification through GENotificationManager.
 */
class LocalNotificationsRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val notificationBuilder: GENotificationManager.Builder
) : LocalNotificationsRepository {

    private val gson = Gson()

    override fun createScheduledNotification(localNotification: LocalNotification) {
        sharedPreferences.edit()
            .putString(localNotification.id.toString(), gson.toJson(localNotification))
            .apply()
    }

    override fun removeScheduledNotification(localNotification: LocalNotification) {
        sharedPreferences.edit().remove(localNotification.id.toString()).apply()
    }

    override fun getAllScheduledNotifications(): List<LocalNotification> =
        sharedPreferences.all.values
            .filterIsInstance<String>()
            .map { gson.fromJson(it, LocalNotification::class.java) }

    override fun showNotification(notificationId: Int, channelId: String?, localNotification: LocalNotification) {
        notificationBuilder
            .setTitleText(localNotification.titleMessage)
            .setContentText(localNotification.bodyMessage)
            .build(channelId ?: DEFAULT_CHANNEL_ID)
            .createLocalNotification(notificationId)
    }

    private companion object {
        const val DEFAULT_CHANNEL_ID = "local_notifications"
    }
}
