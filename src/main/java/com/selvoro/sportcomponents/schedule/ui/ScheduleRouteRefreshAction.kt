/*
 * No-argument callback that calls viewModel.onRefresh each time it is invoked.
 */
package com.selvoro.sportcomponents.schedule.ui

private val ScheduleRouteRefreshAction: () -> Unit = {
    viewModel.onRefresh()
}
