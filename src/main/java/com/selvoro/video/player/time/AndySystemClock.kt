package com.selvoro.video.player.time

/**
 * The wall clock in epoch milliseconds, the default clock of stored analytics events.
 */
fun andySystemClock(): Long = System.currentTimeMillis()
