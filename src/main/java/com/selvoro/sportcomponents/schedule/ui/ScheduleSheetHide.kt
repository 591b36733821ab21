/*
 * Builds a suspend block that hides the given Material 3 sheet when run inside a coroutine scope.
 */
package com.selvoro.sportcomponents.schedule.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
fun scheduleSheetHideAction(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
