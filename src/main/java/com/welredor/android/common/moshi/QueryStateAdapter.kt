/*
 * Converts QueryState between JSON and objects for Moshi. Writing always uses the
 * kotlinx.serialization form from QueryState.serializer(), inserted as raw JSON. Reading first
 * tries that same form on a peeked copy of the next value. If decoding throws
 * SerializationException, it walks the object field by field with adapters that Moshi supplies for
 * each field type.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

object QueryStateAdapter {
    /**
     * selectName returns the index in this list: 0 for checksum, 1 for state, 2 for result and 3
     * for activations, which the when branches below depend on.
     */
    private val options =
        JsonReader.Options.of("checksum", "state", "result", "activations")

    @ToJson
    fun toJson(writer: JsonWriter, value: QueryState?) {
        // Null is rejected rather than written, so callers that want JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val data =
            ByteArrayInputStream(Json.encodeToString(QueryState.serializer(), value).toByteArray()).source().buffer()

        writer.value(data)
    }

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>
    ): QueryState {
        // peekJson reads through a separate cursor, so a failed decode leaves the real reader
        // still before the object, and the fallback can start with beginObject.
        return try {
            // CRDT Serialization
            val state = Json.decodeFromString(QueryState.serializer(), reader.peekJson().nextSource().readUtf8())
            // The peek decoded the value without moving the real reader, so this call advances it
            // past that value.
            reader.nextSource() // skips
            return state
        } catch (error: SerializationException) {
            //Standard Moshi serialization
            var checkSum: String? = null
            // state is optional, and an absent or null value gives an empty CRDTState; checksum,
            // result and activations are required and throw when missing or null.
            var state: CRDTState = CRDTState.empty()
            var result: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> checkSum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checksum", "checksum", reader)
                    1 -> state = stateAdapter.fromJson(reader) ?: CRDTState.empty()
                    2 -> result = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
                    3 -> activations = mapOfStringSetOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "activations",
                            "activations",
                            reader
                        )
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    else -> {}
                }
            }
            reader.endObject()

            // Only the Boolean stored under the key result inside the result map is kept. For
            // example, {"result":"yes"} or a map without that key gives QueryResult(false).
            QueryState(
                checkSum ?: throw Util.missingProperty("checksum", "checksum", reader),
                state,
                QueryResult(
                    (result ?: throw Util.missingProperty("result", "result", reader))["result"] as? Boolean
                        ?: false
                ),
                activations ?: throw Util.missingProperty(
                    "activations",
                    "activations",
                    reader
                )
            )
        }
    }
}
