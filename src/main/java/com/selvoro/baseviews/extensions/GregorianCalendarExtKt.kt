/*
 * Formats a GregorianCalendar's date as text, using fixed pt-BR locale patterns for the weekday
 * name, a yyyy-MM-dd date and a day-and-month phrase.
 */
package com.selvoro.baseviews.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Joins the raw fields with no padding, and Calendar.MONTH is zero-based, so 5 January 2024 gives
 * "202405".
 */
fun GregorianCalendar.getYearMonthDay(): String =
    "" + get(Calendar.YEAR).toString() + get(Calendar.MONTH).toString() + get(Calendar.DAY_OF_MONTH).toString()

private const val weekDayFormat = "EEEE"
private const val yearMonthDayFormat = "yyyy-MM-dd"
private const val dayOfMonthFormat = "d 'de' MMMM"
private const val language = "pt"
private const val country = "BR"

/**
 * The weekday is cut at the first hyphen, so "segunda-feira" becomes "Segunda".
 */
fun GregorianCalendar.getWeakDayFirstWorld(): String = SimpleDateFormat(weekDayFormat, Locale(language, country)).format(time).substringBefore("-").capitalize()

fun GregorianCalendar.getYearMonthDayComplete(): String = SimpleDateFormat(yearMonthDayFormat, Locale(language, country)).format(time)

fun GregorianCalendar.getDateMonthComplete(): String = SimpleDateFormat(dayOfMonthFormat, Locale(language, country)).format(time)
