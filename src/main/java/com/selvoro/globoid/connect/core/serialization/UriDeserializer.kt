/*
 * Gson adapter that reads a JSON string back into an android Uri, the reverse of UriSerializer.
 */
package com.selvoro.globoid.connect.core.serialization

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class UriDeserializer : JsonDeserializer<Uri> {
    /**
     * A JSON object or array makes asString throw, and the text is parsed as given.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Uri =
        Uri.parse(json.asString)
}
