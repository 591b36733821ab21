/*
 * Loads the championship schedules for a date and marks each match with whether a local
 * notification is already scheduled for it. Both repository calls run inside SuspendableResult.of,
 * so any exception thrown there comes back as a Failure.
 */
package com.selvoro.core.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.core.domain.repository.LocalNotificationsRepository
import com.selvoro.core.domain.repository.ScheduleRepository

class GetChampionshipSchedulesUseCaseImpl(
    private val scheduleRepository: ScheduleRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : GetChampionshipSchedulesUseCase {
    override suspend fun execute(
        date: String
    ): SuspendableResult<List<ChampionshipSchedule>, Exception> = SuspendableResult.of<List<ChampionshipSchedule>, Exception> {
        // get() throws when the repository result is a failure, so in that case the notification
        // lookup is skipped.
        val schedules = scheduleRepository.getChampionshipSchedules(date).get()
        val scheduledNotifications = localNotificationsRepository.getAllScheduledNotifications()

        // Flag each match that already has a scheduled local notification
        schedules.forEach { schedule ->
            schedule.allMatches.forEach { match ->
                match.scheduledNotification = scheduledNotifications.any { it.id == match.id }
            }
        }

        // The returned list is the one that was mutated; the flags live on the match objects.
        schedules
    }
}
