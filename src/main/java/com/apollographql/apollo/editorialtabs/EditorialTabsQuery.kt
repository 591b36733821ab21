/*
 * Defines the GraphQL query that fetches an editorial entry by URL, with its title, color and
 * tabs. It also connects that query to the adapters that convert it to and from JSON. Response
 * parsing starts at EditorialTabsQuery_ResponseAdapter.Data, and the url variable is written by
 * EditorialTabsQuery_VariablesAdapter. The nested data classes mirror the selection set, and their
 * nullability follows the document's types.
 */
package com.apollographql.apollo.editorialtabs

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.editorialtabs.adapter.EditorialTabsQuery_ResponseAdapter
import com.apollographql.apollo.editorialtabs.adapter.EditorialTabsQuery_VariablesAdapter
import com.apollographql.apollo.editorialtabs.selections.EditorialTabsQuerySelections
import com.apollographql.apollo.editorialtabs.type.TabType

data class EditorialTabsQuery(val url: Any) : Query<EditorialTabsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the field-by-field Data adapter so that the root response object is opened and
   * closed around it.
   */
  override fun adapter(): Adapter<Data> = EditorialTabsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.editorialtabs.type.Query.type
  )
  .selections(selections = EditorialTabsQuerySelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    EditorialTabsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(val editorialByURL: EditorialByURL?) : Query.Data

  /**
   * tabs can be null as a whole, and each entry can be null, matching the List<Tab?>? type.
   */
  data class EditorialByURL(val title: String, val color: String, val tabs: List<Tab?>?)

  data class Tab(val title: String, val type: TabType, val link: String)
  companion object {
    const val OPERATION_ID: String =
        "24312414aa94f075a9a6cff094769abb2dd2da6ac295f44730d8b2237e59e361"

    const val OPERATION_NAME: String = "EditorialTabs"

    /**
     * ${'$'} produces a literal dollar sign, so the text reads $url: URL! as GraphQL requires.
     */
    val OPERATION_DOCUMENT: String
      get() = "query EditorialTabs(${'$'}url: URL!) { editorialByURL(url: ${'$'}url) { title color tabs { title type link } } }"
  }
}
