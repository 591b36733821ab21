package com.selvoro.core.data.features.localnotifications

import com.selvoro.core.domain.entity.LocalNotification
import com.selvoro.core.domain.repository.LocalNotificationsRepository
import com.selvoro.domain.entity.LocalNotification as AppLocalNotification
import com.selvoro.domain.repository.LocalNotificationsRepository as AppLocalNotificationsRepository

/**
 * The core's local notifications are the app's: the app's repository keeps them and sets their
 * alarms, so a reminder the app schedules is the one that a boot schedules again and its alarm
 * shows.
 */
class LocalNotificationsRepositoryImpl(
    private val repository: AppLocalNotificationsRepository
) : LocalNotificationsRepository {

    override fun getAllScheduledNotifications(): List<LocalNotification> =
        repository.getAllScheduledNotifications().map {
            LocalNotification(it.id, it.timeToShow, it.titleMessage, it.bodyMessage)
        }

    override fun createScheduledNotification(localNotification: LocalNotification) =
        repository.createScheduledNotification(localNotification.toApp())

    override fun removeScheduledNotification(localNotification: LocalNotification) =
        repository.removeScheduledNotification(localNotification.toApp())

    override fun showNotification(notificationId: Int, channelId: String, localNotification: LocalNotification) =
        repository.showNotification(notificationId, channelId, localNotification.toApp())

    private fun LocalNotification.toApp() = AppLocalNotification(id, timeToShow, titleMessage, bodyMessage)
}
