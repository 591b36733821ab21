/*
 * Produces a calendar's UTC offset as a percent-encoded ISO 8601 zone. SimpleDateFormat with
 * pattern Z gives the RFC 822 form, then a colon is inserted after sign and hours and both colon
 * and plus are encoded.
 */
package com.selvoro.video.player.time

import androidx.annotation.Keep
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
object TimezoneHelper {
    private val uncodedPlus = "\\+"
    private val encodedPlus = "%2B"
    private val encodedColon = "%3A"
    /**
     * Index 3 falls after the sign and two hour digits of an offset such as -0300.
     */
    private val colonPosition = 3

    private fun convertRFC822toISO8601(rfc822timezone: String): String {
        val timezoneISO8601 = StringBuilder(rfc822timezone)
        timezoneISO8601.insert(colonPosition, encodedColon)
        // The plus is escaped because a bare + is a regex quantifier.
        return timezoneISO8601.replace(Regex(uncodedPlus), encodedPlus)
    }

    fun getISO8601Timezone(date: Calendar): String {
        // Locale.US keeps the offset digits ASCII whatever the device locale.
        val dateFormat: DateFormat = SimpleDateFormat("Z", Locale.US)
        // Using the given calendar makes the formatter apply that calendar's time zone rather than
        // the default one.
        dateFormat.calendar = date
        val rfc822Timezone = dateFormat.format(date.time)
        return convertRFC822toISO8601(rfc822Timezone)
    }
}
