/*
 * Repeatedly notifies a listener under a string id, using a java.util.Timer. Starting again
 * cancels and replaces any running timer, and stop cancels it and clears it. The listener is held
 * weakly, so ticks reach nobody once it has been collected.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import java.lang.ref.WeakReference
import java.util.TimerTask

abstract class Scheduler {
    interface Listener {
        fun onSchedulerExecute(scheduler: Scheduler, id: String)
    }

    abstract fun startSchedule(id: String, delay: Long)

    abstract fun stopSchedule()

    protected var listener : WeakReference<Listener>? = null

    public fun setListener(listener: Listener) {
        this.listener = WeakReference(listener)
    }

    internal class Timer(private val periodToReloadData: Long) : Scheduler() {
        private var timer: java.util.Timer? = null

        public override fun startSchedule(id: String, delay: Long) {
            timer?.cancel()
            // The timer thread is named after the id and is not a daemon; the first tick comes
            // after delay ms and the next ones every periodToReloadData ms.
            timer = java.util.Timer(id, false).also { timer ->
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        listener?.get()?.onSchedulerExecute(this@Timer, id)
                    }
                }, delay, periodToReloadData)
            }
        }

        public override fun stopSchedule() {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }
}
