package com.selvoro.core

/**
 * Called when the GE Now block asks to open the schedule.
 */
fun interface GeNowListenerCallback {
    fun onGeNowGoToScheduleCallback()
}
