/*
 * Declares a date-keyed fetch of championship schedules that returns either the list or an
 * Exception.
 */
package com.selvoro.core.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.schedule.ChampionshipSchedule

interface GetChampionshipSchedulesUseCase {
    suspend fun execute(date: String): SuspendableResult<List<ChampionshipSchedule>, Exception>
}
