/*
 * Reads and writes the query's top-level Data, whose single menu field is a nullable list of
 * nullable Menu objects, each handled by TreeNodeAdapter.
 */
package app.menu

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import menu.query.GetMenuItemsByTenantIdQuery.Data
import menu.query.GetMenuItemsByTenantIdQuery.Menu

object MenuAdapter: Adapter<Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var menu: List<Menu?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapper chain reads a JSON null as null, or else an array whose elements may
                // each be null or an object; for example [null, {...}] gives a two-element list
                // with null first.
                0 -> menu = TreeNodeAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> return Data(
                    menu = menu
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("menu")
        // The same wrapper chain is used for writing, so a null list is written as null and an
        // empty list as an empty array.
        TreeNodeAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.menu)
    }
    private val RESPONSE_NAMES: List<String> = listOf<String>("menu")
}
