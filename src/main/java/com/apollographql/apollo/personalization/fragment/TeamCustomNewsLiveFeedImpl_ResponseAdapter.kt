/*
 * Converts JSON to and from the TeamCustomNewsLiveFeed fragment and its nested Image using two
 * Apollo Adapter objects. fromJson collects each recognised key of the current object into a local
 * variable and then constructs the data class. The image key is delegated to the Image adapter,
 * wrapped so it can handle the nested object and a null value. toJson emits the seven keys in the
 * same fixed order. Object boundaries for the outer value are left to the caller, which must
 * already be inside the object when either method runs.
 */
package com.apollographql.apollo.personalization.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
object TeamCustomNewsLiveFeedImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object TeamCustomNewsLiveFeed :
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed> {
    /**
     * Each when branch in fromJson matches a position in this list, with title at 0 through image
     * at 6, so any edit here must be mirrored in those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "postTitle", "feedType", "isLive", "url",
        "summary", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed {
      // Every local starts as null, and because all seven properties are nullable, a response that
      // omits a key still produces an object with that property null.
      var title: String? = null
      var postTitle: String? = null
      var feedType: String? = null
      var isLive: Boolean? = null
      var url: String? = null
      var summary: String? = null
      var image: com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed.Image? = null
      loop@ while (true) {
        // The loop ends on the first selectName result outside 0..6, for example at the end of the
        // object. With {"isLive":true,"title":"T"}, isLive becomes true and title becomes "T" even
        // though they arrive in a different order from the list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isLive is the only non-string scalar here. It goes through the nullable Boolean
          // adapter, so a JSON null gives null rather than false.
          3 -> isLive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null image into null, and obj() lets the Image adapter consume
          // the braces of the nested object.
          6 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed(
        title = title,
        postTitle = postTitle,
        feedType = feedType,
        isLive = isLive,
        url = url,
        summary = summary,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed
    ) {
      // Keys are written in RESPONSE_NAMES order regardless of value, and null properties appear
      // as explicit JSON nulls.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("postTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTitle)
      writer.name("feedType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
      writer.name("isLive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)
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
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed.Image {
      // Nullable only while reading, since the Image class requires a non-null url.
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without a url key, such as {}, makes missingField report the field instead of
      // returning an Image, while {"url":"u"} gives Image("u").
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed.Image(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed.Image
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
