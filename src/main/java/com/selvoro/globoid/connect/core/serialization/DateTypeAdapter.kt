/*
 * Gson adapter for Date that writes dates in the short yyyy-MM-dd form. It reads either that form
 * or the longer month-name form with time, trying them in that order.
 */
package com.selvoro.globoid.connect.core.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val SHORT_DATE_FORMAT: String = "yyyy-MM-dd"

private const val LONG_DATE_FORMAT: String = "MMM dd, yyyy HH:mm:ss"

internal class DateTypeAdapter : JsonSerializer<Date?>, JsonDeserializer<Date?> {

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.asShortString())
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        return when (val primitiveElement = json?.asJsonPrimitive) {
            null -> null
            else -> primitiveElement.parseDate()
        }
    }

    private fun Date.asShortString(): String = dateFormatter(SHORT_DATE_FORMAT).format(this)

    /**
     * Text that matches neither format yields null rather than an exception.
     */
    private fun JsonElement.parseDate(): Date? {
        return parseDateIn(SHORT_DATE_FORMAT)
            ?: parseDateIn(LONG_DATE_FORMAT)
    }

    /**
     * Any exception is swallowed and reported as null, so the caller can fall through to the next
     * format. This includes a parse failure and asString failing on a non-string element.
     */
    private fun JsonElement.parseDateIn(format: String): Date? {
        return try {
            dateFormatter(format).parse(asString)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls. The English locale keeps month-name parsing independent of the device locale.
     */
    private fun dateFormatter(format: String) = SimpleDateFormat(format, Locale.ENGLISH)
}
