/*
 * Reads and writes AudienceMatchingResponse as a JSON object whose known key, items, maps strings
 * to lists of strings. That nested value goes to a Moshi map adapter, which is looked up once in
 * the constructor. Both directions share only that adapter and the name options.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudienceMatchingResponse>() {
    /**
     * Index 0 from selectName means items, and -1 means an unlisted key, which gets skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter<Map<String, List<String>>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Types.newParameterizedType(MutableList::class.java, String::class.java),
            ),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): AudienceMatchingResponse {
        var items: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = mapOfStringListOfStringAdapter.fromJson(reader)
                    // A JSON null for items throws here, while an absent key throws only after the
                    // loop.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"items":{"a":["x","y"]},"z":2}, z is skipped and items becomes a -> [x, y]; if
        // items is repeated, the last one is kept.
        return AudienceMatchingResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudienceMatchingResponse?) {
        // Output is always {"items":{...}}, and a null value throws instead of being written as
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        mapOfStringListOfStringAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AudienceMatchingResponse"})"
}
