/*
 * Turns a UTC timestamp with milliseconds into a day/month string, and returns empty for null,
 * empty or unparseable input.
 */
package com.selvoro.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun formatDate(dateString: String?): String {
    if (dateString.isNullOrEmpty()) return ""
    val dateFormatRemote = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // Parsing uses UTC, but the formatter uses the device's default zone, so a time near midnight
    // UTC can show a different day.
    dateFormatRemote.timeZone = TimeZone.getTimeZone("UTC")
    val formatter = SimpleDateFormat("dd/MM", Locale.US)
    return try {
        formatter.format(dateFormatRemote.parse(dateString))
    } catch (e: ParseException) {
        ""
    }
}
