package app.menu

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import menu.query.GetMenuItemsByTenantIdQuery

/**
 * Writes the query's variables: tenantId, as the tenant's raw string.
 */
object VariablesAdapter {
    fun writeValue(
        writer: JsonWriter,
        value: GetMenuItemsByTenantIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("tenantId")
        writer.value(value.tenantId.rawValue)
    }
}
