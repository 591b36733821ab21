/*
 * Adapts PeriodicTimeElapsedHandler to PeriodicTimer: schedule swaps in a new handler, and start
 * and stop forward to the current one, doing nothing before schedule.
 */
package com.selvoro.video.player.time

import io.meltaria.player.periodicTimer.PeriodicTimeElapsedHandler

class MeltariaPeriodicTimer : PeriodicTimer {
    private var handler: PeriodicTimeElapsedHandler? = null

    override fun schedule(interval: Long, action: () -> Unit) {
        // Cancels the previous handler before its reference is overwritten, since afterwards it
        // can no longer be reached.
        stop()
        handler = PeriodicTimeElapsedHandler(interval, action)
    }

    override fun start() {
        handler?.start()
    }

    override fun stop() {
        handler?.cancel()
    }
}
