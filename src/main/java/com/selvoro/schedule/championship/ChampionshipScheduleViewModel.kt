/*
 * Loads championship schedules for one date and keeps the notification flags on their matches in
 * sync for the base list view model. Loading delegates to the use case with the stored date, and
 * the schedule counts as empty only when there are no championships at all.
 */
package com.selvoro.schedule.championship

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.domain.usecase.LocalNotificationUseCase
import com.selvoro.domain.usecase.schedule.GetChampionshipSchedulesUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.schedule.base.BaseScheduleListViewModel
import com.selvoro.schedule.mappers.ScheduleMatchLocalNotificationMapper

class ChampionshipScheduleViewModel(
    private val date: String,
    private val getChampionshipSchedulesUseCase: GetChampionshipSchedulesUseCase,
    localNotificationUseCase: LocalNotificationUseCase,
    scheduleMatchLocalNotificationMapper: ScheduleMatchLocalNotificationMapper,
    tagManager: GoogleTagManager
    ) : BaseScheduleListViewModel<List<ChampionshipSchedule>>(localNotificationUseCase, scheduleMatchLocalNotificationMapper, tagManager) {

    override suspend fun loadSchedule(): SuspendableResult<List<ChampionshipSchedule>, Exception> {
        return getChampionshipSchedulesUseCase.execute(date)
    }

    /**
     * A list that holds only championships with no matches still counts as non-empty here, even
     * though the adapter shows no rows for them.
     */
    override fun isEmpty(schedule: List<ChampionshipSchedule>): Boolean {
        return schedule.isEmpty()
    }

    /**
     * Sets the flag on each match whose id equals the given match's id, across every
     * championship's getAllMatches result. It returns the current live data value itself, or null
     * when nothing has loaded yet.
     */
    override fun updateScheduleOnNotificationScheduled(match: Match, isScheduled: Boolean): List<ChampionshipSchedule>? {
        val value = _scheduleLiveData.value
        value?.let { championshipScheduleList ->
            val allMatches = mutableListOf<Match>().apply {
                championshipScheduleList.forEach {
                    addAll(it.getAllMatches())
                }
            }
            allMatches.filter { matchInList ->  matchInList.id == match.id }.forEach {
                it.scheduledNotification = isScheduled
            }
        }
        return value
    }
}
