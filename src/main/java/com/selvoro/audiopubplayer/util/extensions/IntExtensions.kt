/*
 * Converts integer milliseconds to fractional seconds, or to mm:ss (hh:mm:ss from one hour up),
 * with null giving 00:00.
 */
package com.selvoro.audiopubplayer.util.extensions

internal fun Int.millisecondsToSeconds(): Double {
    return this / 1000.0
}

internal fun Int?.millisecondsToTimeString(): String {
    this?.let {
        // Integer division drops leftover milliseconds, so 3725999 becomes 01:02:05.
        val seconds = it / 1000
        val hour = seconds / 3600
        val hourConverted = String.format("%02d", hour)

        val min = seconds / 60 % 60
        val minConverted = String.format("%02d", min)

        val sec = seconds % 60
        val secConverted = String.format("%02d", sec)

        return "${if (hour > 0) "$hourConverted:" else ""}$minConverted:$secConverted"
    }
    return "00:00"
}
