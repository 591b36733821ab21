/*
 * Sends a periodic ingest ping for a page while the app is in the foreground. start stores a fresh
 * state and launches a loop that sends the current state through IngestPingSender and bumps its
 * counter; stop cancels the loop and clears the state. Pause and resume callbacks suspend sending
 * and add the paused span to the state's background time, so timeOnPage leaves it out.
 */
package com.galrerel.compass.core.ping

import androidx.lifecycle.LifecycleOwner
import lifecycle.LifecycleAware
import timeutil.currentTimeMs
import usecase.IngestPingSender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IngestPingEmitter(
    private val doPing: IngestPingSender,
    coroutineContext: CoroutineContext = Dispatchers.d()
) : LifecycleAware {

    private val pingIntervalMs = 10_000L // interval between pings, in milliseconds

    private var state: IngestPingEmitterState? = null
    override var isPaused: Boolean = false
    /**
     * Shared by every launch, so stop can cancel children while the scope stays usable for a later
     * start.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(coroutineContext + job)
    override var pauseTimestamp: Long? = null

    private fun emitPing() {
        state?.let {
            state = it.copy(
                pingCounter = it.pingCounter + 1
            )

            // Sends the snapshot taken before the increment, so the first ping carries pingCounter
            // 0, the next 1.
            doPing.send(it)
        }
    }

    fun start(url: String, scrollPercent: Int? = null) {
        pauseTimestamp = null

        registerLifecycle()
        this.state = IngestPingEmitterState(
            url = url,
            pingCounter = 0,
            scrollPercent = scrollPercent,
            pageStartTimeStamp = currentTimeMs(),
            timeOnBackground = 0L
        )

        // Pings once at once, then every 10 s; each send runs in its own child coroutine, so a
        // slow send does not delay the loop.
        scope.launch {
            while(true) {
                if (!isPaused) {
                    launch(Dispatchers.b()) { emitPing() }
                }
                delay(pingIntervalMs)
            }
        }
    }

    fun stop() {
        unregisterLifecycle()
        // Cancels the loop and any in-flight send without cancelling job itself.
        job.cancelChildren()
        state = null
    }

    override fun onPause(owner: LifecycleOwner){
        isPaused = true
        pauseTimestamp = currentTimeMs()
    }

    override fun onResume(owner: LifecycleOwner) {
        isPaused = false
        // Adds time only if a pause was recorded, e.g. paused at 10000 and resumed at 14000 adds
        // 4000.
        pauseTimestamp?.let { timestamp ->
            state = state?.addTimeOnBackground(currentTimeMs() - timestamp)
        }
        pauseTimestamp = null
    }
}
