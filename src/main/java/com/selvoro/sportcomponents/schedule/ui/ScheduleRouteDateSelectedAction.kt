/*
 * Date-selection callback that forwards each picked date unchanged to viewModel.onDateSelected.
 */
package com.selvoro.sportcomponents.schedule.ui

import org.threeten.bp.LocalDate

private val ScheduleRouteDateSelectedAction: (LocalDate) -> Unit = { date ->
    viewModel.onDateSelected(date)
}
