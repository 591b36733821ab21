/*
 * Measures total running time across start and stop intervals, read from an injectable
 * TimeProvider's elapsedRealtime. Each stop adds the closed interval to accumulatedMillis, and
 * elapsedMillis adds the still-open interval while running.
 */
package com.selvoro.video.player.time

import java.util.concurrent.TimeUnit

/**
 * A stopwatch counts time spent.
 */
class Stopwatch(
    private val timeProvider: TimeProvider = SystemTimeProvider2()
) {

    /**
     * startedAt is only meaningful while running is true.
     */
    private var running = false
    private var startedAt: Long = 0
    private var accumulatedMillis: Long = 0

    val elapsedMillis: Long
        get() = if (!running) {
            accumulatedMillis
        } else {
            accumulatedMillis + (timeProvider.elapsedRealtime() - startedAt)
        }

    /**
     * Truncates toward zero, so 1999 ms reads as 1 second.
     */
    val elapsedSeconds: Int
        get() = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis).toInt()

    /**
     * Zeroes the total but keeps the running state: a running stopwatch restarts counting from
     * now, a stopped one stays stopped.
     */
    fun reset() {
        if (running) {
            stop()
            accumulatedMillis = 0L
            start()
        } else {
            start()
            accumulatedMillis = 0L
            stop()
        }
    }

    fun start() {
        // Repeated start calls are ignored, so startedAt is not moved and no time is lost.
        if (!running) {
            running = true
            startedAt = timeProvider.elapsedRealtime()
        }
    }

    fun stop() {
        // Repeated stop calls are ignored, so the same interval is never added twice.
        if (running) {
            running = false
            accumulatedMillis += (timeProvider.elapsedRealtime() - startedAt)
        }
    }
}
