/*
 * Reads and writes VideoFragment as JSON. fromJson matches keys against RESPONSE_NAMES in any
 * order, requires only id, and passes the other four fields through as possibly null, while toJson
 * writes all five keys in list order. The reader or writer must already be inside the object,
 * since neither method opens or closes it.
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

object VideoFragmentImpl_ResponseAdapter {
  object VideoFragment : Adapter<com.apollographql.apollo.personalization.fragment.VideoFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "kind", "url", "previewUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.VideoFragment {
      var _id: Int? = null
      var _duration: Int? = null
      var _kind: String? = null
      var _url: String? = null
      var _previewUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other four fields, id is read with the non-null IntAdapter.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _previewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField stops the read when no "id" key was seen; because it never returns, id is
      // smart-cast to Int and can be passed to the non-null constructor parameter.
      val id = _id
      if (id == null) missingField(reader, "id")
      return com.apollographql.apollo.personalization.fragment.VideoFragment(
        id = id,
        duration = _duration,
        kind = _kind,
        url = _url,
        previewUrl = _previewUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.VideoFragment) {
      // Writes nulls for absent optional fields, so all five keys appear in every output.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("kind")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("previewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewUrl)
    }
  }
}
