/*
 * Stores, lists and removes scheduled local notifications, and shows one immediately under a given
 * notification id and channel id.
 */
package com.selvoro.core.domain.repository

import com.selvoro.core.domain.entity.LocalNotification

interface LocalNotificationsRepository {
    fun getAllScheduledNotifications(): List<LocalNotification>
    fun createScheduledNotification(localNotification: LocalNotification)
    fun removeScheduledNotification(localNotification: LocalNotification)
    fun showNotification(notificationId: Int, channelId: String, localNotification: LocalNotification)
}
