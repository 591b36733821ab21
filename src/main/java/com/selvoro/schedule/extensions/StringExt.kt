/*
 * Turns date and time strings into display text. convertDateFormat and convertTimeFormat hand
 * their patterns to convertDateTimeFormat, and on a ParseException they log the input and return
 * an empty string. convertDateLabel parses a yyyy-MM-dd date and picks a today, yesterday or
 * tomorrow string resource. For any other day it builds an optional weekday plus a dd/MM date.
 */
package com.selvoro.schedule.extensions

import android.content.Context
import android.text.format.DateUtils
import com.selvoro.baseviews.extensions.convertDateTimeFormat
import com.selvoro.baseviews.extensions.dayOfWeek
import com.selvoro.schedule.R
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun String.convertDateFormat(
    inputPattern: String = "yyyy-MM-dd",
    outputPattern: String = "dd/MM"
): String {
    return try {
        this.convertDateTimeFormat(inputPattern, outputPattern)
    } catch (e: ParseException) {
        Timber.e("Error trying to parse date: $this")
        ""
    }
}

internal fun String.convertTimeFormat(
    inputPattern: String = "HH:mm:ss",
    outputPattern: String = "HH:mm"
): String {
    return try {
        this.convertDateTimeFormat(inputPattern, outputPattern)
    } catch (e: ParseException) {
        Timber.e("Error trying to parse time: $this")
        ""
    }
}

internal fun String.convertDateLabel(
    context: Context,
    withWeekDay: Boolean = false,
    abbreviated: Boolean = false
): String {
    val format = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale("PT", "BR")
    )

    val date: Date
    val timestamp: Long

    try {
        // The parsed Date is midnight of that day in the device's default time zone, so the
        // DateUtils.isToday checks below compare calendar days.
        date = format.parse(this)
        timestamp = date.time
    } catch (e: ParseException) {
        Timber.e("Error trying to parse date: $this")
        return ""
    }

    return when {
        DateUtils.isToday(timestamp) -> {
            context.getString(R.string.schedule_date_today_title)
        }
        // If the date is yesterday, adding one day lands on today. For example, if today is the
        // 10th, a date of the 9th becomes the 10th.
        DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS) -> {
            context.getString(R.string.schedule_date_yesterday_title)
        }
        // If the date is tomorrow, subtracting one day lands on today.
        DateUtils.isToday(timestamp - DateUtils.DAY_IN_MILLIS) -> {
            context.getString(R.string.schedule_date_tomorrow_title)
        }
        else -> {
            val formattedWeekday = this.dayOfWeek(abbreviated).capitalize()
            val formattedDate = this.convertDateFormat()

            // With withWeekDay false the weekday slot is null and filterNotNull drops it, so the
            // result is just "dd/MM" with no leading comma. Otherwise it is "weekday, dd/MM".
            return listOf(
                if (withWeekDay) formattedWeekday else null,
                formattedDate
            ).filterNotNull().joinToString(", ")
        }
    }
}
