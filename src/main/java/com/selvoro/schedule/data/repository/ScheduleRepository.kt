/*
 * Contract for loading the schedule of one calendar date, wrapped in a Result.
 */
package com.selvoro.schedule.data.repository

import com.selvoro.schedule.data.model.ScheduleList
import org.threeten.bp.LocalDate

interface ScheduleRepository {
    suspend  fun getScheduleListExecute(date: LocalDate): Result<ScheduleList>
}
