/*
 * Reads and writes JSON objects as Map<String, Any?> for Moshi, turning nested objects into maps,
 * arrays into lists and scalars into String, Double, Boolean or null. fromJson and readValue call
 * each other to descend into nested structures, and toJson and writeValue do the same on output.
 */
package com.selvoro.horizonclient.database.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class MapAnyAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Map<String, Any?> {
        // Keys keep their reading order, and a repeated key keeps its last value because later
        // puts overwrite earlier ones.
        val map = mutableMapOf<String, Any?>()
        reader.beginObject()

        while (reader.hasNext()) {
            val key = reader.nextName()
            map[key] = readValue(reader)
        }

        reader.endObject()
        return map
    }

    private fun readValue(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> fromJson(reader)

            JsonReader.Token.BEGIN_ARRAY -> {
                val list = mutableListOf<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(readValue(reader))
                }
                reader.endArray()
                list
            }

            JsonReader.Token.STRING -> reader.nextString()
            // Every number becomes a Double, so an input of 3 reads back as 3.0.
            JsonReader.Token.NUMBER -> reader.nextDouble()
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.NULL -> {
                // The null token has to be consumed so the reader moves on to the next value.
                reader.nextNull<Any>()
                null
            }

            else -> throw JsonDataException("Unexpected token: ${reader.peek()}")
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Map<String, Any?>?) {
        // A null map is written as JSON null instead of an object.
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        for ((key, value) in value) {
            writer.name(key)
            writeValue(writer, value)
        }
        writer.endObject()
    }

    private fun writeValue(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is String -> writer.value(value)
            is Map<*, *> -> toJson(writer, value as Map<String, Any?>)
            is List<*> -> {
                // Each list element is written by its own type, recursing into nested maps and
                // lists.
                writer.beginArray()
                value.forEach { writeValue(writer, it) }
                writer.endArray()
            }

            else -> writer.value(value.toString())
        }
    }
}
