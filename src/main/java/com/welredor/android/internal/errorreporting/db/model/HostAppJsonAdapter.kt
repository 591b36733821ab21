/*
 * Converts HostApp to and from JSON by hand with Moshi's streaming reader and writer. Each string
 * field goes through a nullable String adapter taken from the given Moshi, and reading and writing
 * use the same two keys.
 */
package com.welredor.android.internal.errorreporting.db.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes a [HostApp] as a JSON object with "appId" and "appVersion". */
class HostAppJsonAdapter(moshi: Moshi) : JsonAdapter<HostApp>() {
    /**
     * selectName returns 0 for appId and 1 for appVersion, and the when below depends on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "appVersion")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): HostApp? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var appId: String? = null
        var appVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> appVersion = nullableStringAdapter.fromJson(reader)
                else -> {
                    // An unknown key is skipped along with its value, so extra fields don't fail
                    // the read; a missing key leaves its field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HostApp(appId, appVersion)
    }

    override fun toJson(writer: JsonWriter, value: HostApp?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value.appVersion)
        writer.endObject()
    }
}
