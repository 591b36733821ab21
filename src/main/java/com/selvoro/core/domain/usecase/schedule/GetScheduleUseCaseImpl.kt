/*
 * Fetches the schedule for a date and flags each of its past, current and future matches that
 * already has a scheduled local notification. Any exception from either repository, including
 * get() on a failed result, is caught by SuspendableResult.of and returned as a Failure.
 */
package com.selvoro.core.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.schedule.Match
import com.selvoro.core.domain.entity.schedule.Schedule
import com.selvoro.core.domain.repository.LocalNotificationsRepository
import com.selvoro.core.domain.repository.ScheduleRepository

class GetScheduleUseCaseImpl(
    private val scheduleRepository: ScheduleRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : GetScheduleUseCase {
    override suspend fun execute(date: String): SuspendableResult<Schedule, Exception> = SuspendableResult.of<Schedule, Exception> {
        val schedule = scheduleRepository.getSchedule(date).get()
        val scheduledNotifications = localNotificationsRepository.getAllScheduledNotifications()
        // A temporary flat list used only to visit every match; the schedule's own lists are not
        // changed.
        val matches = mutableListOf<Match>()

        // A null section is skipped, so a schedule whose three sections are all null simply gets
        // no flags.
        schedule.past?.let { matches.addAll(it) }
        schedule.now?.let { matches.addAll(it) }
        schedule.future?.let { matches.addAll(it) }

        // Flag each match that already has a scheduled local notification
        matches.forEach { match ->
            match.scheduledNotification = scheduledNotifications.any { it.id == match.id }
        }

        // Returns the fetched schedule itself, with its match objects updated in place.
        schedule
    }
}
