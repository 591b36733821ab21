/*
 * Reads and writes a ChildLevel1 node, the second nested level, reached from MenuGroupAdapter's
 * children. Its own children are ChildLevel2 nodes, which are passed to MenuItemAdapter. fromJson
 * collects fields in whatever key order they arrive and builds the node when the keys run out;
 * toJson writes the same four keys back in a fixed order.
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
import menu.query.GetMenuItemsByTenantIdQuery.ChildLevel1
import menu.query.GetMenuItemsByTenantIdQuery.ChildLevel2

object SectionAdapter: Adapter<ChildLevel1> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChildLevel1 {
        var url: String? = null
        var name: String? = null
        var kind: String? = null
        var children: List<ChildLevel2?>? = null
        while (true) {
            // A duplicated key overwrites the earlier value, because each branch simply reassigns
            // its variable.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // For "children":[{"name":"X","children":[]}] this yields one ChildLevel2 named X
                // whose children list is empty rather than null.
                3 -> children = MenuItemAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> return ChildLevel1(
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
        value: ChildLevel1
    ) {
        // There is no beginObject or endObject here, because the obj() wrapper around this adapter
        // in MenuGroupAdapter supplies them.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("kind")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
        writer.name("children")
        MenuItemAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.children)
    }
    private val RESPONSE_NAMES: List<String> = listOf<String>("url", "name", "kind", "children")
}
