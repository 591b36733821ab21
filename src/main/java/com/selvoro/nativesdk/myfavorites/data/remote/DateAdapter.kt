/*
 * Converts between the favourites API's date strings and java.util.Date. fromJson chooses one of
 * three patterns from the string's shape and parses it in UTC, while toJson always writes the
 * millisecond date-time form.
 */
package com.selvoro.nativesdk.myfavorites.data.remote

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the Date and DateTime scalars of the favourites API: an ISO-8601 date-time in UTC
 * ("2024-02-26T07:24:25.467Z"), or a date alone ("2024-02-26"). Dates are written back as
 * date-times.
 */
class DateAdapter : Adapter<Date> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val value = reader.nextString()!!
        // A 10-character string is a date alone. Otherwise a dot marks milliseconds, so
        // "2024-02-26T07:24:25Z" uses the pattern without them.
        val pattern = when {
            value.length == DATE_ONLY_LENGTH -> DATE_PATTERN
            value.contains('.') -> DATE_TIME_MILLIS_PATTERN
            else -> DATE_TIME_PATTERN
        }
        return format(pattern).parse(value) ?: throw IllegalArgumentException("Not a date: $value")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        // A date read as "2024-02-26" is written back as "2024-02-26T00:00:00.000Z".
        writer.value(format(DATE_TIME_MILLIS_PATTERN).format(value))
    }

    /**
     * SimpleDateFormat keeps state while parsing, so building a new one per call keeps concurrent
     * calls apart; Locale.US keeps the digits ASCII.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private companion object {
        const val DATE_ONLY_LENGTH = 10
        const val DATE_PATTERN = "yyyy-MM-dd"
        const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssX"
        const val DATE_TIME_MILLIS_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSX"
    }
}
