/*
 * Gson adapter that writes an android Uri as its plain string form, so UriDeserializer can read it
 * back.
 */
package com.selvoro.globoid.connect.core.serialization

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class UriSerializer : JsonSerializer<Uri> {
    /**
     * toString gives the whole address text, which UriDeserializer parses again.
     */
    override fun serialize(src: Uri, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.toString())
}
