/*
 * Fetches the schedule for a date and flags each match that has a locally scheduled notification
 * with a matching id. Matches from the past, now and future sections are gathered into one list
 * for checking. The same schedule object is then returned, and a failed fetch surfaces as the
 * result's failure.
 */
package com.selvoro.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.entity.schedule.Schedule
import com.selvoro.domain.repository.LocalNotificationsRepository
import com.selvoro.domain.repository.ScheduleRepository

class GetScheduleUseCaseImpl(
    private val scheduleRepository: ScheduleRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : GetScheduleUseCase {

    override suspend fun execute(date: String): SuspendableResult<Schedule, Exception> =
        SuspendableResult.of {
            scheduleRepository.getSchedule(date).let { schedule ->
                val allScheduledNotifications = localNotificationsRepository.getAllScheduledNotifications()

                // A null section is skipped, so a schedule whose three sections are all null is
                // returned unchanged.
                val allMatches = arrayListOf<Match>().apply {
                    schedule.get().past?.let { addAll(it) }
                    schedule.get().now?.let { addAll(it) }
                    schedule.get().future?.let { addAll(it) }
                }
                // Each match is set to true or false, so an earlier flag is always overwritten.
                allMatches.forEach { match ->
                    match.scheduledNotification = allScheduledNotifications.any { it.id == match.id }
                }
                schedule.get()
            }
        }
}
