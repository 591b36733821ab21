/*
 * Reads and writes ScoreboardFields as JSON, with the same shape and rules as the penalty adapter.
 * fromJson starts with the reader already inside the object, gathers __typename, home and away by
 * name in any order, and builds the data class. toJson emits all three keys in RESPONSE_NAMES
 * order. Only __typename must be present.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ScoreboardFieldsImpl_ResponseAdapter {
  object ScoreboardFields : Adapter<com.apollographql.apollo.schedule.fragment.ScoreboardFields> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "home",
      "away"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.ScoreboardFields {
      var __typename: String? = null
      var home: Int? = null
      var away: Int? = null
      while (true) {
        // Index 0, 1 or 2 picks the field, and any other result from selectName stops reading. For
        // {"away":2,"__typename":"S"}, away is 2 and home is null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, which lets __typename be passed as non-null below. home and
      // away have no such check.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.schedule.fragment.ScoreboardFields(
        __typename = __typename,
        home = home,
        away = away
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.fragment.ScoreboardFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // home and away are written even when null, through NullableIntAdapter, so the output always
      // has all three keys.
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }
}
