/*
 * Buckets a millisecond duration into a minute-range label.
 */
package com.selvoro.video.player.util

fun formatDurationRange(durationInMiliSecs: Int): String {
    var rangeIndex = 0
    val ranges = intArrayOf(0, 1, 2, 3, 4, 5, 7, 10)
    val durationInMin = durationInMiliSecs / 60000.0
    // Counts the bounds strictly below the duration and stops at the first bound not exceeded;
    // 150000 ms is 2.5 minutes, above 0, 1 and 2, giving index 3 and "02:01 - 03:00".
    for (i in 0 until ranges.size) {
        if (durationInMin > ranges[i]) {
            rangeIndex = i + 1
        } else {
            break
        }
    }
    return when (rangeIndex) {
        // Zero or negative durations exceed no bound; exactly 60000 ms gives index 1, "00:01 -
        // 01:00".
        0 -> "undefined"
        // Anything over 10 minutes exceeds every bound.
        ranges.size -> "10:01 +"
        else -> String.format(
            "%02d:0%d - %02d:00",
            ranges[rangeIndex - 1],
            if (rangeIndex != 0) 1 else 0,
            ranges[rangeIndex]
        )
    }
}
