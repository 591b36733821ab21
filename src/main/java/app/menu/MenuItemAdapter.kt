/*
 * Reads and writes a ChildLevel2 node, the third nested level: url, name and kind strings plus a
 * children list of LeafChild entries parsed by LeafItemAdapter. LeafChild has no children of its
 * own, so the tree ends there. SectionAdapter calls this adapter for each element of its children
 * array.
 */
package app.menu

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import menu.query.GetMenuItemsByTenantIdQuery.ChildLevel2
import menu.query.GetMenuItemsByTenantIdQuery.LeafChild

object MenuItemAdapter: Adapter<ChildLevel2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChildLevel2 {
        var url: String? = null
        var name: String? = null
        var kind: String? = null
        var children: List<LeafChild?>? = null
        while (true) {
            // The order of RESPONSE_NAMES1 fixes the branch numbers; reordering that list without
            // changing the branches would put values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES1)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each element goes through LeafItemAdapter inside obj(), so
                // {"url":"/a","name":"A"} yields a LeafChild whose kind is null.
                3 -> children = LeafItemAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> return ChildLevel2(
                    url = url,
                    name = name,
                    kind = kind,
                    children = children
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChildLevel2
    ) {
        // Every key is written, nulls included, inside the object opened by the calling obj()
        // wrapper.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("kind")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
        writer.name("children")
        LeafItemAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.children)
    }
    private val RESPONSE_NAMES1: List<String> = listOf<String>("url", "name", "kind", "children")
}
