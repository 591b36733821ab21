/*
 * Runs a repeating tick on a coroutine: start launches a loop that waits, then calls the current
 * listener, until stop cancels the job. setInterval sets only the wait before the first tick;
 * later waits use start's argument.
 */
package com.selvoro.horizonclient.ticker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CoroutineTicker(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) :
    Ticker {

    private val scope = CoroutineScope(dispatcher)
    private var job: Job? = null
    private var callback: () -> Unit = { }
    private var intervalSet = false
    private var initialDelay: Long = 0

    override fun start(intervalInMillis: Long) {
        // After stop the job is no longer active, so start may run again.
        if (job?.isActive == true) {
            throw TickerAlreadyRunningException()
        }
        job = scope.launch {
            var isFirstTimeExecution = true
            while (isActive) {
                // Example: setInterval(500) then start(1000) ticks near 500, 1500, 2500 ms;
                // without setInterval the first wait is also 1000 ms.
                if (intervalSet && isFirstTimeExecution) {
                    isFirstTimeExecution = false
                    delay(initialDelay)
                } else {
                    delay(intervalInMillis)
                }
                callback.invoke()
            }
        }
    }

    override fun setTickListener(listener: () -> Unit) {
        callback = listener
    }

    override fun setInterval(initialDelayMillis: Long) {
        intervalSet = true
        initialDelay = initialDelayMillis
    }

    override fun stop() {
        job?.cancel()
    }
}
