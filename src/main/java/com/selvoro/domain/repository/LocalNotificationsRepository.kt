/*
 * Contract for scheduling, cancelling and listing local notifications, and for showing one
 * immediately with a given id and an optional channel.
 */
package com.selvoro.domain.repository

import com.selvoro.domain.entity.LocalNotification

interface LocalNotificationsRepository {
    fun createScheduledNotification(localNotification: LocalNotification)

    fun removeScheduledNotification(localNotification: LocalNotification)

    fun getAllScheduledNotifications(): List<LocalNotification>

    fun showNotification(notificationId: Int, channelId: String?, localNotification: LocalNotification)
}
