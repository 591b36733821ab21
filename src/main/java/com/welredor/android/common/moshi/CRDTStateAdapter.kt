/*
 * Bridges Moshi to kotlinx.serialization for CRDTState. In both directions the JSON text of one
 * value goes through CRDTStateSerializer, and that text is embedded or extracted as raw JSON
 * rather than as a quoted string.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

object CRDTStateAdapter {
    @ToJson
    fun toJson(writer: JsonWriter, state: CRDTState?) {
        // A null state is written as the encoding of CRDTState.empty(), never as JSON null.
        val serializedState = Json.encodeToString(CRDTStateSerializer, state ?: CRDTState.empty())

        writer.value(
            ByteArrayInputStream(serializedState.toByteArray()).source().buffer()
        )
    }

    @FromJson
    fun fromJson(reader: JsonReader): CRDTState {
        val data = reader.nextSource().readUtf8()
        return Json.decodeFromString(CRDTStateSerializer, data)
    }
}
