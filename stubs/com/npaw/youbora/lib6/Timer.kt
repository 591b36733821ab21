// Stand-in for NPAW Youbora's timer, which no registry serves: while started, calls the listener on
// the main thread every interval with the milliseconds since the previous tick.
package com.npaw.youbora.lib6

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class Timer(private val listener: TimerEventListener, private val intervalMillis: Long = 5000) {

    fun interface TimerEventListener {
        fun onTimerEvent(chrono: Long)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var lastTick = 0L

    var isRunning = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (!isRunning) return
            val now = SystemClock.elapsedRealtime()
            val elapsed = now - lastTick
            lastTick = now
            listener.onTimerEvent(elapsed)
            if (isRunning) handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        lastTick = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, intervalMillis)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(tick)
    }
}
