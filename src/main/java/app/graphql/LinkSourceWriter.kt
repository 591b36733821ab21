/*
 * Writes the GetSingleFavoriteQuery variables into an open JSON object as url then kind; kind goes
 * through LinkTypeAdapter rather than a plain string adapter.
 */
package app.graphql

import app.graphql.typeadapter.LinkTypeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import favorites2.GetSingleFavoriteQuery

object LinkSourceWriter {
    fun writeSource(
        writer: JsonWriter,
        value: GetSingleFavoriteQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Each name must come before the value it labels.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("kind")
        LinkTypeAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
}
