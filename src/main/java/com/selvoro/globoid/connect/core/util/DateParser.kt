/*
 * Converts date strings between text patterns with SimpleDateFormat, parsing with one pattern and
 * formatting with another. Each call builds fresh formatters, and input that does not match
 * surfaces as ParseException.
 */
package com.selvoro.globoid.connect.core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateParser {
    const val FORMAT_ISO8061 = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val FORMAT_BRAZILIAN = "dd/MM/yyyy"

    @Throws(ParseException::class)
    fun formatter(
        date: String,
        originalDateFormat: String = FORMAT_ISO8061,
        newDateFormatter: String = FORMAT_BRAZILIAN
    ): String {
        // Both formatters use UTC, so the output day matches the day in the input string; strict
        // mode rejects values such as month 13.
        val dateFormat = SimpleDateFormat(originalDateFormat, Locale.US).apply {
            isLenient = false
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date: Date? = dateFormat.parse(date)
        val timeZone = TimeZone.getTimeZone("UTC")
        val sdf = SimpleDateFormat(newDateFormatter, Locale.US).apply {
            this.timeZone = timeZone
        }
        return sdf.format(date)
    }

    @Throws(ParseException::class)
    fun toDate(date: String, dateFormat: String): Date =
        SimpleDateFormat(dateFormat, Locale.US).parse(date)

    @Throws(ParseException::class)
    fun toIso8601(date: String, dateMask: String = FORMAT_BRAZILIAN): String {
        val dateFormat = SimpleDateFormat(dateMask, Locale.US).apply {
            isLenient = false
        }
        val utcDate: Date? = dateFormat.parse(date)
        val timeZone = TimeZone.getTimeZone("UTC")
        val format = SimpleDateFormat(FORMAT_ISO8061, Locale.US).apply {
            this.timeZone = timeZone
        }
        return format.format(utcDate)
    }
}
