/*
 * Declares a team-id-keyed schedule fetch that returns either the TeamSchedule or an Exception.
 */
package com.selvoro.core.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.schedule.TeamSchedule

interface GetTeamScheduleUseCase {
    suspend fun execute(teamId: Int): SuspendableResult<TeamSchedule, Exception>
}
