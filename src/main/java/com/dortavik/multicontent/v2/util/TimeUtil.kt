package com.dortavik.multicontent.v2.util

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Formats the header dates of an article, in UTC, with the pattern the first version's header
 * uses ("05/03/2021 14h30").
 */
object TimeUtil {

    private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH'h'mm")

    /**
     * start and end are ISO-8601 date-times (publication and last change). Gives the formatted
     * start, followed by the formatted end when the article changed after it was published. A
     * value that does not parse is shown as given.
     */
    fun createDate(start: String, end: String): String {
        val startText = format(start)
        val endText = format(end)
        return if (endText == startText) startText else "$startText - $endText"
    }

    private fun format(date: String): String =
        try {
            OffsetDateTime.parse(date).withOffsetSameInstant(ZoneOffset.UTC).format(DATE_FORMAT)
        } catch (e: DateTimeParseException) {
            date
        }
}
