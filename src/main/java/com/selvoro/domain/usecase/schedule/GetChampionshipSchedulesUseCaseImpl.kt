/*
 * Fetches the championship schedules for a date and flags each match that has a locally scheduled
 * notification with the same id. All scheduled notifications are loaded first. Then every match of
 * every championship is checked against them, and the same schedule list is returned with the
 * flags set. A failed fetch throws from get() inside SuspendableResult.of and is returned as a
 * failure.
 */
package com.selvoro.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.domain.repository.LocalNotificationsRepository
import com.selvoro.domain.repository.ScheduleRepository

class GetChampionshipSchedulesUseCaseImpl(
    private val scheduleRepository: ScheduleRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : GetChampionshipSchedulesUseCase {

    override suspend fun execute(date: String): SuspendableResult<List<ChampionshipSchedule>, Exception> =
        SuspendableResult.of {
            scheduleRepository.getChampionshipSchedules(date).let { championshipSchedules ->
                val allScheduledNotifications = localNotificationsRepository.getAllScheduledNotifications()

                val allMatches = championshipSchedules.get().flatMap { it.getAllMatches() }
                allMatches.forEach { match ->
                    match.scheduledNotification = allScheduledNotifications.any { it.id == match.id }
                }
                championshipSchedules.get()
            }
        }
}
