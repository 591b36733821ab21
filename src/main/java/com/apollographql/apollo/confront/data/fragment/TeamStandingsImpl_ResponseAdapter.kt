/*
 * Parses and writes the TeamStandings fragment as a flat JSON object of __typename, position and
 * points, with no nested adapters. fromJson accepts the keys in any order by matching them against
 * RESPONSE_NAMES and stops once selectName reports no further listed name. toJson writes the three
 * keys in list order into an object that the caller opens and closes.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@StabilityInferred(parameters = 1)
public object TeamStandingsImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object TeamStandings :
      Adapter<com.apollographql.apollo.confront.`data`.fragment.TeamStandings> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "position",
      "points"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.`data`.fragment.TeamStandings {
      var __typename: String? = null
      var position: Int? = null
      var points: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required: missingField throws when it is absent, so {"points":7} fails,
      // while adding a __typename key to that object parses to position = null and points = 7.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.confront.`data`.fragment.TeamStandings(
        __typename = __typename,
        position = position,
        points = points
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.`data`.fragment.TeamStandings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("points")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }
}
