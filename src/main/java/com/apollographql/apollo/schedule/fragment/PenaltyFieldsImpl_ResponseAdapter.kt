/*
 * Reads and writes PenaltyFields as JSON. fromJson expects the reader to already be inside the
 * object, collects __typename, home and away by name in whatever order they arrive, then builds
 * the data class. toJson writes the three keys back in RESPONSE_NAMES order. Only __typename is
 * required.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PenaltyFieldsImpl_ResponseAdapter {
  object PenaltyFields : Adapter<com.apollographql.apollo.schedule.fragment.PenaltyFields> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "home",
      "away"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.PenaltyFields {
      var __typename: String? = null
      var home: Int? = null
      var away: Int? = null
      // selectName returns the key's index in RESPONSE_NAMES, and any other result ends the loop.
      // For {"__typename":"P","home":3}, home becomes 3 and away stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a missing __typename stops the parse. Absent or null home
      // and away are accepted.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.schedule.fragment.PenaltyFields(
        __typename = __typename,
        home = home,
        away = away
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.fragment.PenaltyFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null home or away still goes through NullableIntAdapter rather than being left out, so
      // both keys are always written.
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }
}
