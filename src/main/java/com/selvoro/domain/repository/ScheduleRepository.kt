/*
 * Contract for schedule data: a full schedule or its championship schedules for a date passed as a
 * string, and a team's schedule by id, each as a suspendable result.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.domain.entity.schedule.Schedule
import com.selvoro.domain.entity.schedule.TeamSchedule

interface ScheduleRepository {

    suspend fun getSchedule(date: String): SuspendableResult<Schedule, Exception>

    suspend fun getChampionshipSchedules(date: String): SuspendableResult<List<ChampionshipSchedule>, Exception>

    suspend fun getTeamSchedule(teamId: Int): SuspendableResult<TeamSchedule, Exception>
}
