/*
 * Contract for fetching a date's championship schedules as a suspendable success-or-exception
 * result.
 */
package com.selvoro.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.ChampionshipSchedule

interface GetChampionshipSchedulesUseCase {
    suspend fun execute(date: String): SuspendableResult<List<ChampionshipSchedule>, Exception>
}
