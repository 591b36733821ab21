package com.selvoro.video.player.time

/**
 * In MeltariaPeriodicTimer, start does nothing until schedule has set an action.
 */
interface PeriodicTimer {
    fun schedule(interval: Long, action: () -> Unit)
    fun start()
    fun stop()
}
