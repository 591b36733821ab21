/*
 * Formats a GregorianCalendar as text, using pt-BR patterns for the formatted variants and raw
 * field numbers for the compact one.
 */
package com.selvoro.core.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

private const val language = "pt"
private const val country = "BR"
private const val dayOfMonthFormat = "d 'de' MMMM"
private const val yearMonthDay = "yyyy-MM-dd"
private const val weekDayFormat = "EEEE"

/**
 * Joins raw field numbers without padding or separators; Calendar.MONTH counts from zero, so it is
 * one below the calendar month.
 */
fun GregorianCalendar.getYearMonthDay(): String =
    "" + this.get(Calendar.YEAR) + this.get(Calendar.MONTH) + this.get(Calendar.DAY_OF_MONTH)

fun GregorianCalendar.getDateMonthComplete(): String {
    val ptBr = Locale(language, country)
    return SimpleDateFormat(dayOfMonthFormat, ptBr).format(this.time)
}

fun GregorianCalendar.getYearMonthDayComplete(): String {
    val ptBr = Locale(language, country)
    return SimpleDateFormat(yearMonthDay, ptBr).format(this.time)
}

/**
 * Weekday names such as "segunda-feira" become "segunda"; names without a hyphen are kept whole.
 */
fun GregorianCalendar.getWeakDayFirstWorld(): String {
    val ptBr = Locale(language, country)
    return SimpleDateFormat(weekDayFormat, ptBr)
        .format(this.time).substringBefore("-").trim()
}
