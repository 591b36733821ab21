/*
 * Extension helpers that turn a LocalDate into formatted text, a same-day check against the device
 * clock, a schedule link ending in day-month-year, and a midnight epoch timestamp.
 */
package com.selvoro.schedule.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

private const val SCHEDULE_BASE_URL = "https://sports.example/agenda/#/futebol/"

fun LocalDate.formatDateToYYYYMMDD(): String {
    return format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}

fun LocalDate.isToday(): Boolean {
    val today = LocalDate.now()
    // Compares each field with LocalDate.now(), which uses the system default zone.
    return dayOfMonth == today.dayOfMonth && monthValue == today.monthValue && year == today.year
}

fun LocalDate.toScheduleUrl(): String {
    return buildString {
        append(SCHEDULE_BASE_URL)
        // Day and month are zero-padded to two digits, so day 5 becomes 05.
        append(dayOfMonth.toString().padStart(length = 2, padChar = '0'))
        append("-")
        append(monthValue.toString().padStart(length = 2, padChar = '0'))
        append("-")
        append(year)
    }
}

fun LocalDate.toTimestamp(): Long {
    return atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
