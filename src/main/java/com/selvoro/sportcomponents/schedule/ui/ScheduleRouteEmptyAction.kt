/*
 * Callback that does nothing, for slots that require a no-argument action.
 */
package com.selvoro.sportcomponents.schedule.ui

private val ScheduleRouteEmptyAction: () -> Unit = {}
