/*
 * Domain operations on local notifications: list, schedule, remove, show immediately, and rebuild
 * every scheduled notification in one call.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.core.domain.entity.LocalNotification

interface LocalNotificationUseCase {
    fun getAllLocalNotifications(): List<LocalNotification>
    fun createScheduledLocalNotification(localNotification: LocalNotification)
    fun recreateAllScheduledLocalNotification()
    fun removeScheduledLocalNotification(localNotification: LocalNotification)
    fun showNotification(notificationId: Int, channelId: String, localNotification: LocalNotification)
}
