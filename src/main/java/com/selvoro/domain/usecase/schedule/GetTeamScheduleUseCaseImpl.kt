/*
 * Fetches a team's schedule and flags each of its matches that has a locally scheduled
 * notification with the same id. The featured match and all championship matches are collected
 * into one list and checked against the notifications loaded beforehand. The same team schedule is
 * returned with the flags set, and a failed fetch is returned as a failure.
 */
package com.selvoro.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.entity.schedule.TeamSchedule
import com.selvoro.domain.repository.LocalNotificationsRepository
import com.selvoro.domain.repository.ScheduleRepository

class GetTeamScheduleUseCaseImpl(
    private val scheduleRepository: ScheduleRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : GetTeamScheduleUseCase {

    override suspend fun execute(teamId: Int): SuspendableResult<TeamSchedule, Exception> =
        SuspendableResult.of {
            scheduleRepository.getTeamSchedule(teamId).let { teamSchedule ->
                val allScheduledNotifications = localNotificationsRepository.getAllScheduledNotifications()

                // Adds the featured match when present, then every match of each championship
                // schedule; a null championship list adds nothing.
                val allMatches = arrayListOf<Match>().apply {
                    teamSchedule.get().featuredMatch?.let { add(it) }
                    teamSchedule.get().championshipSchedules?.let { schedules ->
                        schedules.forEach { championshipSchedule ->
                            addAll(championshipSchedule.getAllMatches())
                        }
                    }
                }
                // Each collected match gets true or false, so a previous flag is replaced either
                // way.
                allMatches.forEach { match ->
                    match.scheduledNotification = allScheduledNotifications.any { it.id == match.id }
                }
                teamSchedule.get()
            }
        }
}
