/*
 * Reads and writes one leaf menu entry made of three nullable strings: url, name and kind. It is
 * the innermost level of the menu tree, reached through MenuItemAdapter's children, and keys
 * absent from the JSON stay null.
 */
package app.menu

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import menu.query.GetMenuItemsByTenantIdQuery.LeafChild

object LeafItemAdapter: Adapter<LeafChild> {
    /**
     * Expects the reader to be inside the object already, because the obj() wrapper that callers
     * put around this adapter begins and ends it.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LeafChild {
        var url: String? = null
        var name: String? = null
        var kind: String? = null
        while (true) {
            // selectName gives the key's index in RESPONSE_NAMES2, or -1 once the object has no
            // more keys, which builds the result; a key seen twice keeps its last value.
            when (reader.selectName(RESPONSE_NAMES2)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return LeafChild(
                    url = url,
                    name = name,
                    kind = kind
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeafChild
    ) {
        // Only name and value pairs are written, so this must run inside an object already opened
        // by the calling obj() wrapper.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("kind")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
    private val RESPONSE_NAMES2: List<String> = listOf<String>("url", "name", "kind")
}
