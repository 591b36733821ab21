/*
 * Reads and writes the video fragment's id, url and duration as JSON fields. fromJson loops over
 * keys with selectName, stores each recognized one by its index in RESPONSE_NAMES, and stops on
 * any other result. toJson writes the three names in the same order and leaves the enclosing
 * braces to the caller.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TeamCustomNewsVideoFragmentImpl_ResponseAdapter {
  public object TeamCustomNewsVideoFragment :
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragment> {
    /**
     * Indices 0, 1 and 2 in the when below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "url", "duration")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragment {
      var _id: Int? = null
      var _url: String? = null
      var _duration: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. For input {"url": null, "duration": 30}, _id stays null and
      // missingField is called, while {"id": 7} yields id 7 with url and duration null.
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragment(
        id = _id ?: missingField(reader, "id"),
        url = _url,
        duration = _duration
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragment
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}
