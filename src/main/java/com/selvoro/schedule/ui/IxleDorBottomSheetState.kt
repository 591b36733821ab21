/*
 * Bottom sheet state: hidden, or shown with the event it displays; ScheduleViewModel switches
 * between them.
 */
package com.selvoro.schedule.ui

import app.team.model.ScheduleEventData

sealed class IxleDorBottomSheetState {
    data object Hide : IxleDorBottomSheetState()
    data class Show(val event: ScheduleEventData) : IxleDorBottomSheetState()
}
