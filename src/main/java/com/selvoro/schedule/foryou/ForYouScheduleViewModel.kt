/*
 * Supplies the base schedule view model with a team's schedule loaded through
 * GetTeamScheduleUseCase. It decides when that schedule counts as empty. When a match's local
 * notification is scheduled or cancelled, it flips that match's flag inside the schedule already
 * held in _scheduleLiveData.
 */
package com.selvoro.schedule.foryou

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.entity.schedule.TeamSchedule
import com.selvoro.domain.usecase.LocalNotificationUseCase
import com.selvoro.domain.usecase.schedule.GetTeamScheduleUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.schedule.base.BaseScheduleListViewModel
import com.selvoro.schedule.mappers.ScheduleMatchLocalNotificationMapper

internal class ForYouScheduleViewModel(
    private val teamId: Int,
    private val getTeamScheduleUseCase: GetTeamScheduleUseCase,
    localNotificationUseCase: LocalNotificationUseCase,
    scheduleMatchLocalNotificationMapper: ScheduleMatchLocalNotificationMapper,
    tagManager: GoogleTagManager
) : BaseScheduleListViewModel<TeamSchedule>(
    localNotificationUseCase,
    scheduleMatchLocalNotificationMapper,
    tagManager
) {

    override suspend fun loadSchedule(): SuspendableResult<TeamSchedule, Exception> {
        return getTeamScheduleUseCase.execute(teamId)
    }

    override fun isEmpty(schedule: TeamSchedule): Boolean {
        // A championship list with entries counts as non-empty even if those entries have no
        // matches, although the adapter shows no rows for them.
        return schedule.featuredMatch == null && schedule.championshipSchedules.isNullOrEmpty()
    }

    override fun updateScheduleOnNotificationScheduled(
        match: Match,
        isScheduled: Boolean
    ): TeamSchedule? {
        // Mutates the matches of the current LiveData value in place and returns that same object.
        // Returns null when no schedule has loaded yet.
        return _scheduleLiveData.value?.also { schedule ->
            schedule.featuredMatch
                ?.takeIf { it.id == match.id }
                ?.let { featuredMatch ->
                    featuredMatch.scheduledNotification = isScheduled
                }
            // Every match with the same id in any championship schedule is updated. A match that
            // is also the featured one is flagged in both places.
            schedule.championshipSchedules
                ?.flatMap { it.getAllMatches() }
                ?.filter { it.id == match.id }
                ?.forEach { currentMatch ->
                    currentMatch.scheduledNotification = isScheduled
                }
        }
    }
}
