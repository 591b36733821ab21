/*
 * Parses ISO-8601 timestamps with milliseconds into a Calendar and formats its day, weekday and
 * month, with names in Brazilian Portuguese. Every formatter takes the nullable parse result and
 * returns an empty string for null.
 */
package com.selvoro.draftjssdk.datatypeslocal.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getCalendarByDate(str: String): Calendar? {
    return try {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX"
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // A trailing 'Z' is rewritten as the explicit "+0000" offset before parsing.
        val dateFormattedWithRegex = str.replace("Z$".toRegex(), "+0000")
        sdf.parse(dateFormattedWithRegex)!!.let { dateFormatted ->
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = dateFormatted
            calendar
        }
    } catch (e: Exception) {
        // Any parse failure, including a null Date, yields null rather than an exception.
        null
    }
}

fun getDayWithTwoDigits(calendar: Calendar?): String {
    calendar?.let {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Pads single-digit days, so 5 becomes "05".
        return if (day < 10) "0$day" else day.toString()
    }
    return ""
}

fun getDayWeekName(calendar: Calendar?): String = calendar?.let {
    it.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG_FORMAT, Locale("pt", "BR")).orEmpty()
} ?: ""

fun getMonthName(calendar: Calendar?): String = calendar?.let {
    it.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale("pt", "BR")).orEmpty()
} ?: ""
