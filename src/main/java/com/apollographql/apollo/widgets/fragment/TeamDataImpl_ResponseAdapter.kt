/*
 * Converts between JSON and TeamData objects in both directions: fromJson reads the four team
 * fields by key, in any order, into locals and then builds TeamData, while toJson writes the same
 * four keys in a fixed order. The keys are the response names that TeamDataSelections requests,
 * including the aliases badge_svg and badge_png, so the two files must change together.
 */
package com.apollographql.apollo.widgets.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@StabilityInferred(parameters = 1)
object TeamDataImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object TeamData : Adapter<com.apollographql.apollo.widgets.fragment.TeamData> {
    /**
     * Order matters here: selectName returns a position in this list, and the branches in fromJson
     * map 0 to id, 1 to popularName, 2 to badge_svg and 3 to badge_png.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "badge_svg", "badge_png")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.widgets.fragment.TeamData {
      var id: Int? = null
      var popularName: String? = null
      var badge_svg: String? = null
      var badge_png: String? = null
      // The loop ends as soon as selectName yields anything outside 0..3, and a key seen twice
      // keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badge_svg = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> badge_png = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so after these four checks every local is non-null; a response
      // lacking badge_png, for example, stops here instead of building a partial TeamData.
      if (id == null) missingField(reader, "id")
      if (popularName == null) missingField(reader, "popularName")
      if (badge_svg == null) missingField(reader, "badge_svg")
      if (badge_png == null) missingField(reader, "badge_png")
      return com.apollographql.apollo.widgets.fragment.TeamData(
        id = id,
        popularName = popularName,
        badge_svg = badge_svg,
        badge_png = badge_png
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.TeamData
    ) {
      // Only name/value pairs are written, with no beginObject or endObject, so the caller must
      // already have a JSON object open.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("badge_svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
      writer.name("badge_png")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
    }
  }
}
