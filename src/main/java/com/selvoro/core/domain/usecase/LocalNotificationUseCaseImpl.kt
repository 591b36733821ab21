/*
 * Applies a five-minute lead rule over the Koin-injected notifications repository: a notification
 * is scheduled only when more than five minutes remain before its show time. Recreating removes
 * each stored notification and schedules back only those still far enough ahead; showing one first
 * drops it from the scheduled set.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.core.domain.entity.LocalNotification
import com.selvoro.core.domain.repository.LocalNotificationsRepository

import kotlin.LazyThreadSafetyMode

import org.koin.core.KoinComponent
import org.koin.core.inject

class LocalNotificationUseCaseImpl : LocalNotificationUseCase, KoinComponent {
    companion object {
        /**
         * 5 minutes before to send a notification
         */
        const val MINIMUM_TIME_TO_NOTIFY: Long = 1000L * 60 * 5
    }

    private val localNotificationsRepository: LocalNotificationsRepository by inject()

    override fun createScheduledLocalNotification(localNotification: LocalNotification) {
        val startMatchTimeMillis = localNotification.timeToShow
        val currentTimeMillis = getCurrentTimeMillis()
        // The constant is 300,000 ms, so with timeToShow ten minutes ahead 600,000 - 300,000 > 0
        // schedules it, while three minutes ahead or exactly five gives a non-positive value and
        // nothing is created.
        val mustCreateNotification = (startMatchTimeMillis - currentTimeMillis - MINIMUM_TIME_TO_NOTIFY) > 0
        if (mustCreateNotification) {
            localNotificationsRepository.createScheduledNotification(localNotification)
        }
    }

    override fun getAllLocalNotifications(): List<LocalNotification> =
        localNotificationsRepository.getAllScheduledNotifications()

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun recreateAllScheduledLocalNotification() {
        // The current time is read once so every notification in the loop is judged against the
        // same instant.
        val currentTimeMillis = getCurrentTimeMillis()
        localNotificationsRepository
            .getAllScheduledNotifications()
            .forEach { currentAppNotification ->
                val timeToShowInMillis = currentAppNotification.timeToShow - currentTimeMillis

                // Removal happens before the check, so notifications within five minutes or
                // already past are dropped rather than kept.
                localNotificationsRepository.removeScheduledNotification(currentAppNotification)

                val mustCreateNotification = timeToShowInMillis - MINIMUM_TIME_TO_NOTIFY > 0
                if (mustCreateNotification) {
                    localNotificationsRepository.createScheduledNotification(currentAppNotification)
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
        removeScheduledLocalNotification(localNotification)
        localNotificationsRepository.showNotification(notificationId, channelId, localNotification)
    }
}
