/*
 * Writes the url and kind fields of the value to an Apollo JsonWriter, delegating each value to
 * its own adapter.
 */
package app.graphql

import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import favorites2.SaveFavoriteMutation
import app.graphql.typeadapter.LinkTypeAdapter

object LinkInputAdapter  {

    fun writeFields(
        writer: JsonWriter,
        value: SaveFavoriteMutation,
        customScalarAdapters: CustomScalarAdapters,
        serializeNullabeInput: Boolean
    ) {
        with(writer) {
            // Each name() call must come directly before the value written for it, so the pairs
            // stay in this order.
            name("url")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
            name("kind")
            LinkTypeAdapter.toJson(writer, customScalarAdapters, value.kind)
        }
    }
}
