/*
 * Maps QueryStates to and from a JSON object of string keys to QueryState values. Both directions
 * delegate to the Map<String, QueryState> adapter that Moshi supplies, so each entry uses whatever
 * form the QueryState adapter produces.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util

object QueryStatesAdapter {
    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: QueryStates?,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mapOfStringQueryStateAdapter.toJson(writer, value.states)
    }

    @FromJson
    fun fromJson(reader: JsonReader, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>): QueryStates {
        val state = mapOfStringQueryStateAdapter.fromJson(reader)
        // A JSON null here is reported as a missing queries property rather than becoming an empty
        // QueryStates.
        return QueryStates.of(state ?: throw Util.missingProperty("queries", "queries", reader))
    }
}
