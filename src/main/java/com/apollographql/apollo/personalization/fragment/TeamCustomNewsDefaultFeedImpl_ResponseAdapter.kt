/*
 * Converts JSON to and from the TeamCustomNewsDefaultFeed fragment and its nested Image using two
 * Apollo Adapter objects. fromJson stores each recognised key of the current object in a local
 * variable and then builds the data class. The image key is handed to the Image adapter. toJson
 * writes the same keys in a fixed order. The outer adapter never opens or closes its own object,
 * so the caller must already have the reader or writer positioned inside it.
 */
package com.apollographql.apollo.personalization.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
object TeamCustomNewsDefaultFeedImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object TeamCustomNewsDefaultFeed :
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed> {
    /**
     * The numbers in the when branches of fromJson are indices into this list, so adding, removing
     * or reordering a name requires matching changes to those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "feedType", "url", "summary", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed {
      var title: String? = null
      var feedType: String? = null
      var url: String? = null
      var summary: String? = null
      var image: com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed.Image? = null
      loop@ while (true) {
        // selectName gives the index of the next recognised key, and any other result ends the
        // loop. A key that never appears leaves its property null. For example,
        // {"title":"A","image":{"url":"u"}} yields title "A" and Image("u"), and the other three
        // fields stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the Image adapter read the nested object's braces, and nullable() maps a
          // JSON null to a null image without calling Image.fromJson.
          4 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed(
        title = title,
        feedType = feedType,
        url = url,
        summary = summary,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed
    ) {
      // Keys go out in RESPONSE_NAMES order, and a null property is written as an explicit JSON
      // null rather than left out.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("feedType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  @StabilityInferred(parameters = 0)
  object Image :
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed.Image {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no url key was seen, missingField reports the absent field instead of building an
      // Image. So {} fails, while {"url":"u"} gives Image("u").
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed.Image(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed.Image
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
