/*
 * Turns ISO timestamps into Portuguese "time ago" phrases, and millisecond durations into minute
 * or second labels. timeAgo parses the string as UTC, turns it into epoch millis through
 * toCalendar and toMillis, and then describeElapsed measures it against the current UTC clock and
 * picks the largest unit that fits. The companion holds no state.
 */
package com.selvoro.architecture

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class TimeFormatter {
    companion object {

        /**
         * With a null date the calendar keeps the current time, so a null date reaches
         * describeElapsed as zero elapsed and yields the "Agora mesmo" text.
         */
        private fun toCalendar(date: Date?): Calendar {
            val calendar = Calendar.getInstance()
            if (date != null) {
                calendar.timeZone = TimeZone.getTimeZone("UTC")
                calendar.time = date
            }
            return calendar
        }

        private fun toMillis(date: Date?): Long {
            return toCalendar(date).timeInMillis
        }

        private fun describeElapsed(time: Long): String {
            val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            val elapsed = currentTime - time
            // Branches are checked from the top down and use 30-day months. For example, 90 days
            // gives 90/30 = "3 meses", 5 days gives "5 dias", and exactly 14 days falls through to
            // "uma semana".
            return when {
                elapsed > 60*60*24*30*2*1000L -> join((elapsed / (60*60*24*30*1000L)).toString(), "meses")
                elapsed >= 60*60*24*30*1000L -> join(null, "um mês")
                elapsed > 60*60*24*14*1000L && elapsed < 60*60*24*30*1000L -> join((elapsed / (60*60*24*7*1000)).toString(), "semanas")
                elapsed >= 60*60*24*7*1000L -> join(null, "uma semana")
                elapsed > 60*60*24*2*1000L && elapsed < 60*60*24*7*1000L -> join((elapsed / (60*60*24*1000)).toString(), "dias")
                elapsed >= 60*60*24*1000L -> join(null, "um dia")
                elapsed > 60*60*2*1000L && elapsed < 60*60*24*1000L -> join((elapsed / (60*60*1000)).toString(), "horas")
                elapsed >= 60*60*1000L -> join(null, "uma hora")
                elapsed in (60 * 1000 * 2)..(60 * 60 * 1000) -> join((elapsed / (60*1000)).toString(), "minutos")
                elapsed >= 60*1000L -> join(null, "um minuto")
                else -> join(null, "Agora mesmo ")
            }
        }

        private fun parseIso(dateStr: String): Date? {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormat.parse(dateStr)
        }

        /**
         * A string that does not match yyyy-MM-dd'T'HH:mm:ss makes SimpleDateFormat throw
         * ParseException, while a null string gives an empty result.
         */
        @Throws(ParseException::class)
        fun timeAgo(dateString: String?): String {
            return if (dateString != null) {
                describeElapsed(toMillis(parseIso(dateString)))
            } else {
                ""
            }
        }

        fun formatDuration(duration: Long?): String {
            if (duration == null) return ""
            // Minutes round up only when the leftover seconds exceed 30. For example, 91000 ms is
            // 1 min 31 s and gives 2, while 90000 ms stays at 1.
            var durationInMin = ((duration / 1000) / 60)
            durationInMin += if ((((duration / 1000) % 60) > 30)) 1 else 0
            return when {
                duration >= 1000 * 60 -> join(durationInMin.toString(), " min")
                duration >= 1000 -> join((duration/1000).toString(), " sec")
                else -> ""
            }
        }

        private fun join(part1: String?, part2: String): String {
            return part1?.let { "$part1 $part2" } ?: part2
        }
    }
}
