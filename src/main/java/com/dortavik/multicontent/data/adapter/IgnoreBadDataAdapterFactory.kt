/*
 * Lets Moshi decode each value through the next adapter in line, turning a JsonDataException into
 * null. create wraps that adapter whenever one exists. The wrapper changes only reading; writing
 * goes straight to the delegate.
 */
package com.dortavik.multicontent.data.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Wraps the next adapter for the target type and ignores
 * JsonDataExceptions when they occur.
 */
internal class IgnoreBadDataAdapterFactory : JsonAdapter.Factory {


    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        return moshi.nextAdapter<Any>(this, type, annotations)
            ?.let { IgnoreJsonDataExceptionAdapter(it) }
    }

    private class IgnoreJsonDataExceptionAdapter<T>(private val delegate: JsonAdapter<T>) :
        JsonAdapter<T?>() {

        override fun fromJson(reader: JsonReader): T? {
            // Decoding from a peeked copy leaves the real reader in place, so skipValue then moves
            // it past exactly one value whether decoding succeeded or failed.
            val peeked = reader.peekJson()
            val result = try {
                delegate.fromJson(peeked)
            } catch (e: JsonDataException) {
                // Ignore this data; the value is skipped below.
                null
            }
            reader.skipValue()
            return result
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            delegate.toJson(writer, value)
        }
    }
}
