package com.selvoro.sportcomponents.schedule.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import model.Event

// Runs once the sheet hide finishes; reports the number of channels of the event when the sheet is gone
@OptIn(ExperimentalMaterial3Api::class)
private fun IxleDorDismissAction(
    sheetState: SheetState,
    event: Event?,
    onIxleDorShowCloseButtonClick: (Int) -> Unit
): (Throwable?) -> Unit = {
    if (!sheetState.isVisible) {
        // If the hide was interrupted and the sheet is still visible, nothing is dismissed or
        // reported.
        viewModel.dismissEventState()
        // A null event or null channel list reports 0; an event with three channels reports 3.
        val channelCount = event?.channels?.size ?: 0
        onIxleDorShowCloseButtonClick(channelCount)
    }
}
