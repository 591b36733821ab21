/*
 * Defines the Apollo GraphQL query that fetches a tenant's menu tree by tenant id.
 * VariablesAdapter writes its variables, MenuAdapter parses the response into Data, and rootField
 * describes the selection set for Apollo's field-based processing. Menu entries nest through
 * Child, ChildLevel1, ChildLevel2 and LeafChild, so the tree depth is fixed by this type chain.
 */
package menu.query

import app.menu.MenuAdapter
import app.menu.VariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.menu.type.Tenant
import menu.selections.RootSelections
import menu.type.MenuFieldType

data class GetMenuItemsByTenantIdQuery(
    val tenantId: Tenant
) : Query<GetMenuItemsByTenantIdQuery.Data> {
    /**
     * Returned as the operation id, which Apollo can send in place of the document for persisted
     * queries.
     */
    override fun id(): String = "b4667269c4e1b93beca6d8195fe65f0e2d371f9e85adf364087fdf3490a2062f"
    override fun name(): String = "getMenuItemsByTenantId"
    override fun document(): String = OPERATION_DOCUMENT
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query as the value, so VariablesAdapter reads tenantId from it.
        VariablesAdapter.writeValue(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues
        )
    }

    override fun adapter(): Adapter<Data> = MenuAdapter.obj()
    override fun rootField(): CompiledField {
        // The root field is named data to match the response envelope, with RootSelections as its
        // selection set.
        return CompiledField.Builder(name = "data", type = MenuFieldType.type())
            .selections(RootSelections.selections())
            .build()
    }

    /**
     * Both the list and each entry may be null, so callers must check both.
     */
    data class Data(val menu: List<Menu?>?) : Query.Data

    data class Menu(
        val url: String?,
        val name: String?,
        val kind: String?,
        val children: List<Child?>?
    )

    data class Child(
        val url: String?,
        val name: String?,
        val kind: String?,
        val children: List<ChildLevel1?>?
    )

    data class ChildLevel1(
        val url: String?,
        val name: String?,
        val kind: String?,
        val children: List<ChildLevel2?>?
    )

    data class ChildLevel2(
        val url: String?,
        val name: String?,
        val kind: String?,
        val children: List<LeafChild?>?
    )

    /**
     * The deepest level has no children field, because the innermost selection requests only url,
     * name and kind.
     */
    data class LeafChild(
        val url: String?,
        val name: String?,
        val kind: String?
    )

    companion object {
        /**
         * The query nests children four levels below menu, and Child through LeafChild mirror each
         * depth. The \$ escapes keep $tenantId literal in the string.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getMenuItemsByTenantId(\$tenantId: Tenant!) { menu(id: \$tenantId) { url name kind children { url name kind children { url name kind children { url name kind children { url name kind } } } } } }"
    }
}
