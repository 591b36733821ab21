/*
 * Schedules, reschedules, removes and shows local notifications by delegating to a
 * LocalNotificationsRepository obtained through Koin injection. A fixed five-minute margin guards
 * scheduling: creating a notification is skipped, and rescheduling removes it without creating it
 * again, whenever its timeToShow is not more than that margin ahead of the current clock.
 */
package com.selvoro.domain.usecase

import com.selvoro.domain.entity.LocalNotification
import com.selvoro.domain.repository.LocalNotificationsRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocalNotificationUseCaseImpl : LocalNotificationUseCase, KoinComponent {
    private val localNotificationsRepository: LocalNotificationsRepository by inject()

    override fun createScheduledLocalNotification(localNotification: LocalNotification) {
        val currentTimeMillis = getCurrentTimeMillis()
        // The notification is scheduled only if it is due more than five minutes from now. For
        // example, with now at 1,000,000 ms, a timeToShow of 1,300,000 gives 0 and is skipped,
        // while 1,300,001 is scheduled.
        if (localNotification.timeToShow - currentTimeMillis - MINIMUM_TIME_TO_NOTIFY > 0) {
            localNotificationsRepository.createScheduledNotification(localNotification)
        }
    }

    override fun getAllLocalNotifications(): List<LocalNotification> {
        return localNotificationsRepository.getAllScheduledNotifications()
    }

    override fun recreateAllScheduledLocalNotification() {
        val currentTimeMillis = getCurrentTimeMillis()
        localNotificationsRepository.getAllScheduledNotifications().forEach { localNotification ->
            localNotification.timeToShow.let {
                val timeLeftToNotify = it - currentTimeMillis
                // Every stored notification is removed first, and only those still more than the
                // margin away are created again, so entries due soon or already past end up
                // unscheduled.
                localNotificationsRepository.removeScheduledNotification(localNotification)
                if (timeLeftToNotify - MINIMUM_TIME_TO_NOTIFY > 0) {
                    localNotificationsRepository.createScheduledNotification(localNotification)
                }
            }
        }
    }

    override fun removeScheduledLocalNotification(localNotification: LocalNotification) {
        localNotificationsRepository.removeScheduledNotification(localNotification)
    }

    override fun showNotification(
        notificationId: Int,
        channelId: String,
        localNotification: LocalNotification
    ) {
        // The scheduled entry is removed through the same path as removeScheduledLocalNotification
        // before the notification is shown immediately.
        removeScheduledLocalNotification(localNotification)
        localNotificationsRepository.showNotification(notificationId, channelId, localNotification)
    }

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        const val MINIMUM_TIME_TO_NOTIFY = 5 * 60 * 1000L
    }
}
