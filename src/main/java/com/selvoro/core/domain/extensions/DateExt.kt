package com.selvoro.core.domain.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val DATE_FORMAT_DD_MM = "dd-MM"

fun Date.formatDayMonth(): String = SimpleDateFormat(DATE_FORMAT_DD_MM, Locale.getDefault()).format(this)

/**
 * The date the given number of days after this one, at the same time of day.
 */
fun Date.futureDate(days: Int): Date = Calendar.getInstance().apply {
    time = this@futureDate
    add(Calendar.DAY_OF_YEAR, days)
}.time
