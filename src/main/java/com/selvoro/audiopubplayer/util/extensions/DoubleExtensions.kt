/*
 * Treats the receiver as seconds. The first two functions scale it by 1000 and truncate. The
 * string function gives mm:ss, or hh:mm:ss from one hour up, and 00:00 for null.
 */
package com.selvoro.audiopubplayer.util.extensions

internal fun Double.millisecondsToInt(): Int = (this * 1000).toInt()

internal fun Double.toMilliseconds(): Long = (this * 1000).toLong()

internal fun Double?.millisecondsToTimeString(): String {
    this?.let {
        val seconds = it.toInt()
        val hour = seconds / 3600
        val hourConverted = String.format("%02d", hour)

        val min = seconds / 60 % 60
        val minConverted = String.format("%02d", min)

        val sec = seconds % 60
        val secConverted = String.format("%02d", sec)

        // For 3725.9 this gives 01:02:05, and for 125.0 it gives 02:05.
        return "${if (hour > 0) "$hourConverted:" else ""}$minConverted:$secConverted"
    }
    return "00:00"
}
