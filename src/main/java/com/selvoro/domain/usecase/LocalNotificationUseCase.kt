/*
 * Declares the local notification operations: scheduling or unscheduling one, rescheduling every
 * stored one, listing them, and showing one at once under a given id and channel.
 */
package com.selvoro.domain.usecase

import com.selvoro.domain.entity.LocalNotification

interface LocalNotificationUseCase {
    fun createScheduledLocalNotification(localNotification: LocalNotification)
    fun removeScheduledLocalNotification(localNotification: LocalNotification)
    fun recreateAllScheduledLocalNotification()
    fun getAllLocalNotifications(): List<LocalNotification>
    fun showNotification(notificationId: Int, channelId: String, localNotification: LocalNotification)
}
