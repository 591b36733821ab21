/*
 * The three places a playback position can have relative to a skip range.
 */
package com.selvoro.video.player.plugin.control.skipButton

internal enum class TimeRangeState {
    InTimeRange,
    InAttachedTimeRange,
    InOutsideTimeRange
}
