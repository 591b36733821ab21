package com.selvoro.sportcomponents.schedule.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

// Initial value for the last refresh time of the schedule route
private val lastRefreshInitializer: () -> MutableLongState = {
    mutableLongStateOf(System.currentTimeMillis())
}
