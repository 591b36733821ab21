package com.selvoro.schedule.data.usecase

import com.selvoro.schedule.data.repository.ScheduleRepository
import org.threeten.bp.LocalDate

/**
 * Implementation of ScheduleUseCase
 */
class ScheduleUseCaseImpl(private val scheduleRepository: ScheduleRepository) : ScheduleUseCase {

    /**
     * Triggers [ScheduleRepository] to retrieve all the schedules for a certain [date]
     */
    override suspend fun invoke(date: LocalDate) =
        scheduleRepository.getScheduleListExecute(date)
}
