/*
 * Calls a listener repeatedly on its own HandlerThread until stopped. Each tick invokes the
 * listener and posts a new runnable for the next one. That runnable replaces the stored one, so
 * stop can cancel whichever post is pending. A prior setInterval call makes the first tick wait
 * for a separate start delay.
 */
package com.selvoro.horizonclient.ticker

import android.os.Handler
import android.os.HandlerThread

class AndroidTicker(private val thread: HandlerThread = HandlerThread("AndroidTicker")) : Ticker {
    private lateinit var handler: Handler
    private var running: Boolean = false
    private lateinit var runnable: Runnable
    private var delayed: Boolean = false
    /**
     * Used only when delayed is set; setInterval(500) then start(1000) ticks first after 500 ms,
     * then every 1000 ms.
     */
    private var startDelay: Long = 0L

    private var callback: () -> Unit = { }

    private fun scheduleTick(delay: Long) {
        this.runnable = Runnable { tick(delay) }
        handler.postDelayed(runnable, delay)
    }

    private fun tick(delay: Long) {
        // Covers a runnable that was already running when stop cleared the flag, so no further
        // tick is posted.
        if (!running) {
            return
        }

        callback()
        scheduleTick(delay)
    }

    private fun tickAfterDelay(delay: Long) {
        if (!running) {
            return
        }

        callback()
        scheduleTick(delay)
    }

    override fun setTickListener(fn: () -> Unit) {
        this.callback = fn
    }

    override fun start(delay: Long) {
        if (running) {
            throw TickerAlreadyRunningException()
        }

        running = true

        // The thread is started once; a later start after stop reuses the handler created here.
        if (!thread.isAlive) {
            thread.start()
            handler = Handler(thread.looper)
        }

        if (delayed) {
            this.runnable = Runnable { tickAfterDelay(delay) }
            handler.postDelayed(runnable, startDelay)
        } else {
            scheduleTick(delay)
        }
    }

    override fun setInterval(delay: Long) {
        delayed = true
        startDelay = delay
    }

    override fun stop() {
        running = false
        handler.removeCallbacks(runnable)
    }
}
