/*
 * Apollo adapter for a custom scalar held as a String. Reading accepts any JSON value: strings
 * come back unchanged, and other values are turned back into their JSON text with Gson, so a
 * boolean true becomes "true" and an object becomes its JSON form. Writing emits the string as-is.
 */
package com.selvoro.core.data.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readAny
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo.annotations.ApolloInternal
import com.google.gson.Gson

@OptIn(ApolloInternal::class)
class ApolloCustomTypeAdapter : Adapter<String> {
    private val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): String {
        // readAny consumes the whole value, so the reader also moves past nested objects or
        // arrays.
        val objectValue = reader.readAny()

        return if (objectValue is String) {
            objectValue
        } else {
            // Non-string values are serialized back to JSON text
            val javaDate = Gson().toJson(objectValue)
            javaDate
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: String,
    ) {
        writer.writeAny(value)
    }
}
