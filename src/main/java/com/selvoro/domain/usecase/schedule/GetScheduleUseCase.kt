/*
 * Contract for fetching one date's schedule, wrapped as success or exception.
 */
package com.selvoro.domain.usecase.schedule

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.schedule.Schedule

interface GetScheduleUseCase {
    suspend fun execute(date: String): SuspendableResult<Schedule, Exception>
}
