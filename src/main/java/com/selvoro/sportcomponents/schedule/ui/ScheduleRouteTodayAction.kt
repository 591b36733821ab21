/*
 * Callback for the today action, calling viewModel.onTodayClick each time it is invoked.
 */
package com.selvoro.sportcomponents.schedule.ui

private val ScheduleRouteTodayAction: () -> Unit = {
    viewModel.onTodayClick()
}
