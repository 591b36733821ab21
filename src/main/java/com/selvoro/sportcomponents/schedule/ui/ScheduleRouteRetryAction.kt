/*
 * Retry callback that calls viewModel.onRetryClick, with no arguments, whenever invoked.
 */
package com.selvoro.sportcomponents.schedule.ui

private val ScheduleRouteRetryAction: () -> Unit = {
    viewModel.onRetryClick()
}
