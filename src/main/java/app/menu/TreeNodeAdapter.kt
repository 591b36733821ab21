/*
 * Reads and writes GetMenuItemsByTenantIdQuery.Menu values with Apollo's streaming JSON reader and
 * writer. fromJson collects the four fields into local variables as the reader matches their
 * names, then builds a single Menu once the loop ends. toJson hands off to writeNode, which emits
 * the same four keys in a fixed order. The nested children list is read and written by
 * MenuGroupAdapter, so the shape of each child is decided there.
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
import menu.query.GetMenuItemsByTenantIdQuery

/**
 * Adapter for Menu nodes. Every field is nullable, so a key that is absent from the JSON leaves
 * that field null.
 */
object TreeNodeAdapter : Adapter<GetMenuItemsByTenantIdQuery.Menu> {

    /**
     * selectName returns a position in this list, so the branch numbers in fromJson depend on this
     * exact order.
     */
    private val fieldNames = listOf("url", "name", "kind", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMenuItemsByTenantIdQuery.Menu {
        var _url: String? = null
        var _name: String? = null
        var _kind: String? = null
        var _children: List<GetMenuItemsByTenantIdQuery.Child?>? = null

        // Reads known fields until selectName reports no further match
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers apply inside out: MenuGroupAdapter reads each element as an object,
                // any element may be null, the elements sit in a JSON array, and the whole array
                // may itself be null.
                3 -> _children = MenuGroupAdapter.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetMenuItemsByTenantIdQuery.Menu(
            url = _url,
            name = _name,
            kind = _kind,
            children = _children,
        )
    }

    /**
     * Emits only names and values, so the caller must already have begun the enclosing JSON
     * object.
     */
    fun writeNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMenuItemsByTenantIdQuery.Menu) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("kind")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
        writer.name("children")
        MenuGroupAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMenuItemsByTenantIdQuery.Menu,
    ) {
        writeNode(writer, customScalarAdapters, value)
    }
}
