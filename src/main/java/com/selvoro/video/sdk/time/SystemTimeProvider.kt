/*
 * Supplies wall-clock time and the current offset of the default time zone through ITimeProvider,
 * reading the system clock on every call.
 */
package com.selvoro.video.sdk.time

import java.text.SimpleDateFormat
import java.util.Locale

internal class SystemTimeProvider : ITimeProvider {

    override fun currentTimeInMilliseconds(): Long {
        return System.currentTimeMillis()
    }

    override fun currentTimezoneOffset(): String {
        val timezoneOffset = SimpleDateFormat(
            TIMEZONE_OFFSET_PATTERN,
            Locale.getDefault()
        ).format(
            System.currentTimeMillis()
        )
        // Turns an offset like "+0300" into "+03:00"
        val sb = StringBuilder(timezoneOffset)
        // Pattern ZZ yields a sign and four digits, so the colon lands between hours and minutes:
        // -0530 becomes -05:30.
        sb.insert(sb.length - 2, ':')
        return sb.toString()
    }

    companion object {
        private const val TIMEZONE_OFFSET_PATTERN = "ZZ"
    }
}
