/*
 * Converts LocationFragment to and from JSON using Apollo's JsonReader and JsonWriter. fromJson
 * matches each field name against RESPONSE_NAMES and fills the matching local variable, then
 * builds the fragment. toJson writes the same two keys in the same order. Both fields go through
 * the nullable string adapter, so either one can be null.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object LocationFragmentImpl_ResponseAdapter {
  public object LocationFragment :
      Adapter<com.apollographql.apollo.confront.data.fragment.LocationFragment> {
    /**
     * The index order here must match the when branches in fromJson: index 0 fills name and index
     * 1 fills popularName.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "popularName"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.LocationFragment {
      // Starts as null, so a field that never appears in the JSON stays null in the result.
      var name: String? = null

      var popularName: String? = null

      while (true) {
        // Any result other than 0 or 1 exits the while loop through break, and the fragment is
        // built from whatever was read up to then.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.LocationFragment(
        name = name,
        popularName = popularName
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.LocationFragment,
    ) {
      // Writes both keys on every call, even when a value is null; no beginObject is called here,
      // so the enclosing object must already be open.
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)
    }
  }
}
