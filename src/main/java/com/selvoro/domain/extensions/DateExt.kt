/*
 * Date helpers that format with the device locale and check whether a date falls on today,
 * tomorrow or yesterday.
 */
package com.selvoro.domain.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val CALENDAR_ADD_DAY = 1
private const val CALENDAR_MINUS_DAY = -1

/**
 * Uses the yyyy-MM-dd pattern that String.toDate also uses by default, so its output parses back
 * with that default.
 */
fun Date.format(): String = SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD, Locale.getDefault()).format(this)

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)


fun Date.isToday(): Boolean {
    val date = Calendar.getInstance()
    date.time = this

    val today = Calendar.getInstance()

    // Only the year and day-of-year together identify a calendar day. Day-of-year alone would
    // match the same day in other years.
    return date[Calendar.YEAR] == today[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
}

fun Date.isTomorrow(): Boolean {
    val date = Calendar.getInstance()
    date.time = this

    val tomorrow = Calendar.getInstance()
    // Calendar.add rolls over month and year ends, so on December 31 tomorrow becomes January 1 of
    // the next year.
    tomorrow.add(Calendar.DAY_OF_YEAR, CALENDAR_ADD_DAY)

    return date[Calendar.YEAR] == tomorrow[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR]
}

fun Date.isYesterday(): Boolean {
    val date = Calendar.getInstance()
    date.time = this

    val yesterday = Calendar.getInstance()
    yesterday.add(Calendar.DAY_OF_YEAR, CALENDAR_MINUS_DAY)

    return date[Calendar.YEAR] == yesterday[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
}
