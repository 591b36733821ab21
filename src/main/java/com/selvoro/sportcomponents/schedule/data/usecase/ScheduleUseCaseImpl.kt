/*
 * Exposes schedule loading as an invokable use case that hands the date straight to the repository
 * and returns its Result, success or failure, untouched.
 */
package com.selvoro.sportcomponents.schedule.data.usecase

import com.selvoro.sportcomponents.schedule.data.model.Schedule
import com.selvoro.sportcomponents.schedule.data.repository.ScheduleRepository
import org.threeten.bp.LocalDate

class ScheduleUseCaseImpl(
    private val scheduleRepository: ScheduleRepository
) : ScheduleUseCase {
    override suspend operator fun invoke(date: LocalDate): Result<Schedule> {
        return scheduleRepository.getScheduleListExecute(date)
    }
}
