/*
 * Converts a referee fragment's two optional string fields, name and popularName, between JSON and
 * RefereeFragment. It reads and writes only the fields, so the caller must already have opened the
 * JSON object on the reader or writer.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RefereeFragmentImpl_ResponseAdapter {
  object RefereeFragment : Adapter<com.apollographql.apollo.confront.data.fragment.RefereeFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "popularName"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.confront.data.fragment.RefereeFragment {
      var _name: String? = null
      var _popularName: String? = null

      // Each pass reads one key. Index 0 or 1 fills that field, and any other result from
      // selectName ends the loop. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fields that never appeared stay null, so an empty object yields RefereeFragment(null,
      // null) rather than an error.
      return com.apollographql.apollo.confront.data.fragment.RefereeFragment(
        _name,
        _popularName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.RefereeFragment
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)
    }
  }
}
