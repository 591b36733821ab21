/*
 * Converts that fragment data to and from JSON. fromJson reads the fields by name through
 * selectName with RESPONSE_NAMES, and toJson writes them back under the same three keys; both go
 * through the nullable string adapter, so JSON nulls stay null.
 */
package com.apollographql.apollo.schedule.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@StabilityInferred(parameters = 1)
object LiveWatchSourcesDataImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object LiveWatchSourcesData : Adapter<com.apollographql.apollo.schedule.data.fragment.LiveWatchSourcesData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.LiveWatchSourcesData {
      // A field absent from the JSON stays null in the result.
      var name: String? = null
      var cta: String? = null
      var officialLogoUrl: String? = null
      while (true) {
        // The returned index is the position in RESPONSE_NAMES, so the branch numbers must follow
        // that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cta = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> officialLogoUrl = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.LiveWatchSourcesData(
        name = name,
        cta = cta,
        officialLogoUrl = officialLogoUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.LiveWatchSourcesData
    ) {
      // Only name/value pairs are written here, with no begin or end object, so the caller must
      // already have an object open.
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cta")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)
      writer.name("officialLogoUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.officialLogoUrl)
    }

    /**
     * Key order here fixes the indices matched in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "cta", "officialLogoUrl")
  }
}
