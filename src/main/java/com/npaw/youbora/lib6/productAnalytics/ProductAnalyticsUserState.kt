/*
 * Tracks whether the user is active or passive during playback and reports each switch through the
 * fireEventAdapter callback. Each player activity sets the state to active and restarts a one-shot
 * timer. If the timer fires before the next activity, the state falls back to passive. Each state
 * change is also written by reflection into the Options field named by attributeName, starting
 * with passive at construction, and stop cancels a pending timer.
 */
package com.npaw.youbora.lib6.productAnalytics

import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.plugin.Options
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

class ProductAnalyticsUserState(
    dimension: Int,
    private val timeoutMillis: Long,
    private val fireEventAdapter: (
        eventName: String,
        customProperties: Map<String, String>?,
        properties: Map<String, String>?,
        params: Map<String, Double>) -> Unit,
    private val options: AtomicReference<Options>
) {
    private var timerTask: TimerTask? = null
    private var state: States = States.passive
    /**
     * For dimension 3 this is "contentCustomDimension3".
     */
    private val attributeName = "contentCustomDimension" + dimension

    private fun notifyStateChange(newState: States, triggerEvent: String) {
        YouboraLog.debug("User changing from state ${this.state} to $newState")

        // state still holds the old value here because callers notify before writing, so
        // stateFromTo reads, for example, "passive to active".
        val properties: Map<String, String> = mapOf(
            "eventType" to "ContentPlayback",
            "newState" to newState.toString(),
            "triggerEvent" to triggerEvent,
            "stateFromTo" to "$state to $newState"
        )

        when (newState) {
            States.active -> this.fireEventAdapter(
                "[PLAYBACK STATE] Switch to Active",
                properties,
                mutableMapOf(),
                mutableMapOf()
            )
            States.passive -> this.fireEventAdapter(
                "[PLAYBACK STATE] Switch to Passive",
                properties,
                mutableMapOf(),
                mutableMapOf()
            )
        }
    }

    private fun writeStateToOptions(newState: States) {
        // state is updated even if the reflective write below fails.
        state = newState

        try {
            // getDeclaredField sees only fields declared on the runtime class itself, and
            // isAccessible allows writing a private one.
            val attribute = options.get().javaClass.getDeclaredField(attributeName)
            attribute.isAccessible = true
            attribute.set(options.get(), newState.toString())
        } catch (noFieldException: NoSuchFieldException) {
            YouboraLog.warn("Invalid attribute name: $attributeName")
        } catch (illegalAccessException: IllegalAccessException) {
            YouboraLog.warn("Failed to set value for attribute: $attributeName")
        }
    }

    private fun scheduleTimer() {
        val nextState = States.passive
        cancelTimer()
        // The task runs on the Timer's own background thread, not on the caller's thread.
        timerTask = object : TimerTask() {
            override fun run() {
                notifyStateChange(nextState, "timer")
                writeStateToOptions(nextState)
            }
        }
        // Each call creates a new Timer, which fires once after timeoutMillis.
        Timer().schedule(timerTask, timeoutMillis)
    }

    private fun cancelTimer() {
        timerTask?.cancel()
    }

    fun stop() {
        cancelTimer()
    }

    fun onPlayerActivity(eventName: String) {
        val nextState = States.active

        // Example with timeoutMillis 30000: activity at 0 s and at 20 s sends one Switch to Active
        // and, with no further activity, one Switch to Passive at 50 s.
        if (state != nextState) {
            notifyStateChange(nextState, eventName)
            writeStateToOptions(nextState)
        }

        scheduleTimer()
    }

    // Define the states enum with string constructor
    enum class States(val state: String) {
        active("active"),
        passive("passive")
    }

    init {
        // Set the initial state and update Options
        writeStateToOptions(state)
    }
}
