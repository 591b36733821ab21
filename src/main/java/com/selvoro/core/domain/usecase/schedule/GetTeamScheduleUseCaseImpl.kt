/*
 * Fetches a team's schedule and flags the featured match and every championship match that already
 * has a local notification scheduled. Both repository calls run inside SuspendableResult.of, so a
 * thrown exception becomes a Failure. The TeamSchedule is returned with its match objects updated
 * in place.
 */
package com.selvoro.core.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.schedule.Match
import com.selvoro.core.domain.entity.schedule.TeamSchedule
import com.selvoro.core.domain.repository.LocalNotificationsRepository
import com.selvoro.core.domain.repository.ScheduleRepository

class GetTeamScheduleUseCaseImpl(
    private val scheduleRepository: ScheduleRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : GetTeamScheduleUseCase {
    override suspend fun execute(teamId: Int): SuspendableResult<TeamSchedule, Exception> = SuspendableResult.of<TeamSchedule, Exception> {
        val teamSchedule = scheduleRepository.getTeamSchedule(teamId).get()
        val scheduledNotifications = localNotificationsRepository.getAllScheduledNotifications()
        val matches = mutableListOf<Match>()

        // If the featured match also appears in a championship, it is flagged twice with the same
        // value.
        teamSchedule.featuredMatch?.let { matches.add(it) }
        teamSchedule.championshipSchedules?.let { championshipSchedules ->
            val championshipsMatches = mutableListOf<Match>()
            championshipSchedules.forEach { championshipSchedule ->
                championshipsMatches.addAll(championshipSchedule.allMatches)
            }
            matches.addAll(championshipsMatches)
        }

        // Flag each match that already has a scheduled local notification
        matches.forEach { match ->
            match.scheduledNotification = scheduledNotifications.any { it.id == match.id }
        }

        // Returns the same TeamSchedule instance; only the scheduledNotification fields have
        // changed.
        teamSchedule
    }
}
