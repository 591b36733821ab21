/*
 * Converts the Team fragment between JSON and its data class. fromJson collects up to six keys in
 * any order by their index in RESPONSE_NAMES and builds a Team from whatever was present, and
 * toJson writes the same six keys back. Neither method opens or closes the surrounding JSON
 * object, so the caller must do that.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TeamImpl_ResponseAdapter {
  object Team : Adapter<com.apollographql.apollo.personalization.fragment.Team> {
    /**
     * Positions here decide the when branches: "id" is index 4, not 0, because it follows
     * shortName in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "score", "penalties", "shortName", "id", "logoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.Team {
      var _name: String? = null
      var _score: Int? = null
      var _penalties: Int? = null
      var _shortName: String? = null
      var _id: Int? = null
      var _logoUrl: String? = null
      // Every field uses a nullable adapter and none is checked afterwards, so this read never
      // reports a missing field; a body containing only "name" gives a Team whose other five
      // fields are null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _penalties = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shortName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.personalization.fragment.Team(
        name = _name,
        score = _score,
        penalties = _penalties,
        shortName = _shortName,
        id = _id,
        logoUrl = _logoUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.Team) {
      // Every key is written even when its value is null, so a round trip keeps the full set of
      // six keys.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("penalties")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.penalties)
      writer.name("shortName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortName)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }
}
