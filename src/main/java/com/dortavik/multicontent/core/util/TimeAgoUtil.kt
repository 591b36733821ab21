/*
 * Builds a label that joins a fixed-format issue date with a localized phrase saying how long ago
 * the content was modified. createDate formats the issue date through a calendar set to UTC, turns
 * the modified date into epoch milliseconds, and getRelationTime compares that with the current
 * instant to pick one of eleven bucketed phrases whose words come from string resources.
 * constructText assembles each phrase and leaves out the count when the bucket is singular. The
 * class is abstract and keeps everything in its companion object, so callers reach createDate
 * without an instance.
 */
package com.dortavik.multicontent.core.util

import android.content.Context
import com.dortavik.multicontent.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

abstract class TimeAgoUtil {

    companion object {

        private const val TIMEZONE = "UTC"
        /**
         * Gives day/month/year, then hours and minutes separated by a literal h, such as 14h07;
         * the quotes keep the h from being read as a pattern letter.
         */
        private const val DATE_PATTERN = "dd/MM/yyyy HH'h'mm"
        /**
         * Thirty days, since 2592000000 = 30 × 86400000 ms; every day, hour and minute threshold
         * below is derived by dividing this value.
         */
        private const val AVERAGE_MONTH_IN_MILLIS = 2592000000L

        /**
         * Joins the parts with single spaces; with a null count the result has only two parts, for
         * singular or "now" phrases.
         */
        private fun constructText(
            initText: String,
            modificationTime: String?,
            unitTime: String
        ): String {
            return if (null != modificationTime) {
                "$initText $modificationTime $unitTime"
            } else {
                "$initText $unitTime"
            }
        }

        /**
         * Builds a new formatter on every call; the calendar's time is the same instant as the
         * date passed in.
         */
        private fun formatDate(date: Date): String {
            val calendar = getCalendarInstance(date)

            val simpleDateFormat = SimpleDateFormat(DATE_PATTERN)

            return simpleDateFormat.format(calendar.time)
        }

        /**
         * Returns a calendar at the given instant with its zone set to UTC; the zone changes how
         * fields are read, not the instant itself.
         */
        private fun getCalendarInstance(date: Date): Calendar {
            val calendar =
                Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone(TIMEZONE)
            calendar.time = date
            return calendar
        }

        /**
         * Yields the epoch milliseconds of the date, which do not depend on the calendar's zone.
         */
        private fun getModifiedTimeInMilli(date: Date): Long {
            val modifiedCalendar = getCalendarInstance(date)
            return modifiedCalendar.timeInMillis
        }

        /**
         * The branches are tested in order, so each singular branch only catches what the plural
         * branch above it let through. Every branch except the last starts with the same "update
         * at" string.
         */
        private fun getRelationTime(modifiedTimeInMillis: Long, context: Context): String {
            val currentTimeInMillis =
                Calendar.getInstance(TimeZone.getTimeZone(TIMEZONE)) .getTimeInMillis()

            // Positive when the modification lies in the past; a future modification gives a
            // negative value that matches no bucket and reaches the final branch.
            val difference = currentTimeInMillis - modifiedTimeInMillis

            return when {
                // Applies to strictly more than 60 days; the count truncates, so 75 days gives 75
                // / 30 = 2 months.
                difference > AVERAGE_MONTH_IN_MILLIS * 2 -> {
                    constructText(
                        context.getString(R.string.update_at),
                        (difference / AVERAGE_MONTH_IN_MILLIS).toString(),
                        context.getString(R.string.months)
                    )
                }
                (difference >= AVERAGE_MONTH_IN_MILLIS) -> {
                    // Covers 30 days up to and including exactly 60 days.
                    constructText(
                        context.getString(R.string.update_at),
                        null,
                        context.getString(R.string.a_month)
                    )
                }
                (difference > 1209600000L && difference < AVERAGE_MONTH_IN_MILLIS) -> { // 2 semanas
                    // Covers more than 14 and under 30 days; the count is whole weeks, so 20 days
                    // shows 2 and 29 days shows 4.
                    constructText(
                        context.getString(R.string.update_at),
                        (difference / 604800000L).toString(),
                        context.getString(R.string.weeks)
                    )
                }
                (difference >= 604800000L) -> { // 7 dias
                    // Covers 7 days up to and including exactly 14 days.
                    constructText(
                        context.getString(R.string.update_at),
                        null,
                        context.getString(R.string.a_week)
                    )
                }
                (difference > AVERAGE_MONTH_IN_MILLIS / 15 && difference < 604800000L) -> {
                    // Covers more than 2 days (month / 15) and under 7 days; the count is whole
                    // days (month / 30), so 3.5 days shows 3.
                    constructText(
                        context.getString(R.string.update_at),
                        (difference / (AVERAGE_MONTH_IN_MILLIS / 30)).toString(),
                        context.getString(R.string.days)
                    )
                }
                (difference >= AVERAGE_MONTH_IN_MILLIS / 30) -> {
                    // Covers 1 day up to and including exactly 2 days.
                    constructText(
                        context.getString(R.string.update_at),
                        null,
                        context.getString(R.string.a_day)
                    )
                }
                (difference > AVERAGE_MONTH_IN_MILLIS / 360 && difference < AVERAGE_MONTH_IN_MILLIS / 30) -> {
                    // Covers more than 2 hours (month / 360) and under a day; the count divides by
                    // one hour (month / 720), so 5.9 hours shows 5.
                    constructText(
                        context.getString(R.string.update_at),
                        (difference / (AVERAGE_MONTH_IN_MILLIS / 720)).toString(),
                        context.getString(R.string.hours)
                    )
                }
                (difference >= AVERAGE_MONTH_IN_MILLIS / 720) -> { // 1 hora
                    // Covers 1 hour up to and including exactly 2 hours.
                    constructText(
                        context.getString(R.string.update_at),
                        null,
                        context.getString(R.string.a_hour)
                    )
                }
                (difference >= AVERAGE_MONTH_IN_MILLIS / 21600 && difference < AVERAGE_MONTH_IN_MILLIS / 720) -> { // 2 minutes
                    // Covers at least 2 minutes (month / 21600) and under an hour; the count
                    // divides by one minute (month / 43200), so 150000 ms shows 2.
                    constructText(
                        context.getString(R.string.update_at),
                        (difference / (AVERAGE_MONTH_IN_MILLIS / 43200)).toString(),
                        context.getString(R.string.minutes)
                    )
                }
                (difference >= AVERAGE_MONTH_IN_MILLIS / 43200) -> { // 1 minute
                    // Covers 1 minute up to just under 2 minutes.
                    constructText(
                        context.getString(R.string.update_at),
                        null,
                        context.getString(R.string.a_minute)
                    )
                }
                else -> {
                    // Reached for under a minute or a negative difference, and uses a different
                    // leading string from the other branches.
                    constructText(
                        context.getString(R.string.update),
                        null,
                        context.getString(R.string.update_now)
                    )
                }
            }
        }

        /**
         * Returns the formatted issue date, a space, then the relative phrase; the two dates are
         * handled independently of each other.
         */
        fun createDate(issued: Date, modified: Date, context: Context): String {
            return formatDate(issued)
            .plus(" ")
                .plus(
                    getRelationTime(
                        getModifiedTimeInMilli(modified), context
                    )
                )
        }
    }
}
