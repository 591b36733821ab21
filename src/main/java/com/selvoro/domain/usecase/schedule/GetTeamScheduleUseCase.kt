/*
 * Contract for fetching a team's schedule by numeric id, wrapped as success or exception.
 */
package com.selvoro.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.TeamSchedule

interface GetTeamScheduleUseCase {
    suspend fun execute(teamId: Int): SuspendableResult<TeamSchedule, Exception>
}
