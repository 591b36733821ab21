package com.selvoro.schedule.data.usecase

import com.selvoro.schedule.data.model.ScheduleList
import org.threeten.bp.LocalDate

/**
 * Use case to retrieve a list of schedules by date
 */
interface ScheduleUseCase {

    /**
     * Retrieves a list of schedules on a certain date
     * @param date date to be used as filter
     */
    suspend operator fun invoke(date: LocalDate): Result<ScheduleList>
}
