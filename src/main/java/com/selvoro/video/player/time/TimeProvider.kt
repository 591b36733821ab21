/*
 * Abstracts two clock readings: elapsed realtime and wall-clock milliseconds.
 */
package com.selvoro.video.player.time

interface TimeProvider {
    fun elapsedRealtime(): Long

    fun currentTimeMillis(): Long
}
