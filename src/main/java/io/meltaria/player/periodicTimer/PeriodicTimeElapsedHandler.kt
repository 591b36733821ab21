package io.meltaria.player.periodicTimer

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] on the main looper every [interval] milliseconds between [start] and [cancel].
 */
class PeriodicTimeElapsedHandler(private val interval: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, interval)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, interval)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
