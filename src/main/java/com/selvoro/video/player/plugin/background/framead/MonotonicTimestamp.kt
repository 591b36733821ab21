/*
 * Advances a given starting timestamp by however far the provider's elapsedRealtime has moved
 * since construction.
 */
package com.selvoro.video.player.plugin.background.framead

import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.time.TimeProvider

class MonotonicTimestamp(
    private val initialTimestamp: Long,
    private val timeProvider: TimeProvider =
        SharedDependencyGraph.instance.dependencies.getValue(TimeProvider::class).invoke() as TimeProvider,
    private val initialMonotonicValue: Long = timeProvider.elapsedRealtime()
) {
    /**
     * Example: initialTimestamp 1000, elapsedRealtime 50 at construction and 80 now gives 1030.
     */
    fun currentTimestamp(): Long =
        initialTimestamp + (timeProvider.elapsedRealtime() - initialMonotonicValue)
}
