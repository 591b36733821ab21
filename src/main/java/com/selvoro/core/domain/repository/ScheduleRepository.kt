/*
 * Suspending lookups of the schedule and championship schedules by date string, and of one team's
 * schedule by team id, with untyped success values.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface ScheduleRepository {
    suspend fun getSchedule(date: String): SuspendableResult<*, Exception>
    suspend fun getChampionshipSchedules(date: String): SuspendableResult<*, Exception>
    suspend fun getTeamSchedule(teamId: Int): SuspendableResult<*, Exception>
}
