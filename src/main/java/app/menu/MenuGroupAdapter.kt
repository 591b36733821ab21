/*
 * Reads and writes a Child menu node: three nullable strings plus a children list of ChildLevel1
 * nodes, which go to SectionAdapter. SectionAdapter hands its children to MenuItemAdapter, which
 * ends at LeafItemAdapter, so nesting below a Child is fixed at three levels and no adapter in the
 * chain refers back to an earlier one.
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
import menu.query.GetMenuItemsByTenantIdQuery.Child
import menu.query.GetMenuItemsByTenantIdQuery.ChildLevel1

object MenuGroupAdapter: Adapter<Child> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Child {
        var url: String? = null
        var name: String? = null
        var kind: String? = null
        var children: List<ChildLevel1?>? = null
        while (true) {
            // The branch numbers follow RESPONSE_NAMES order; -1 means the object's keys are used
            // up, and the node is built with any missing keys left null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null children field gives null and an empty array gives an empty list;
                // both wrappers are kept, so the two cases stay distinct after a toJson round
                // trip.
                3 -> children = SectionAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> return Child(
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
        value: Child
    ) {
        // All four keys are written in a fixed order even when their values are null, so a field
        // missing on input comes back as an explicit null on output.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("kind")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
        writer.name("children")
        SectionAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.children)
    }
    private val RESPONSE_NAMES: List<String> = listOf<String>("url", "name", "kind", "children")
}
