/*
 * Immutable snapshot of a page's ping state; each update returns a copy, and timeOnPage subtracts
 * background time from the time elapsed since the page started.
 */
package com.galrerel.compass.core.ping

import timeutil.currentTimeMs

data class IngestPingEmitterState(
    val url: String,
    val pingCounter: Int,
    val scrollPercent: Int?,
    val pageStartTimeStamp: Long,
    val timeOnBackground: Long
) {
    /**
     * Computed on each read, e.g. start 0, now 30000, background 5000 gives 25000.
     */
    val timeOnPage: Long get() = currentTimeMs() - pageStartTimeStamp - timeOnBackground
    /**
     * Adds to the running total rather than replacing it, e.g. 3000 plus 2000 gives 5000.
     */
    fun addTimeOnBackground(newTimeOnBackground: Long): IngestPingEmitterState {
        return this.copy(timeOnBackground = this.timeOnBackground + newTimeOnBackground)
    }
}
