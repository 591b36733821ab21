package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as ISO-8601 strings in UTC with milliseconds, e.g. "2024-05-01T12:30:00.000Z".
 */
object DateAdapter {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    // SimpleDateFormat is not thread-safe, so each call makes its own.
    private fun format(): SimpleDateFormat =
        SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @ToJson
    fun toDateString(date: Date): String = format().format(date)

    /** Null when the text is not such a date. */
    @FromJson
    fun fromDateString(value: String): Date? =
        try {
            format().parse(value)
        } catch (e: ParseException) {
            null
        }
}
