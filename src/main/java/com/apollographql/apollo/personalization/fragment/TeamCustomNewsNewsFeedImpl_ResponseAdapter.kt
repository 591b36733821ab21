/*
 * Converts TeamCustomNewsNewsFeed and its nested Image between JSON and the data classes, field by
 * field. Reading matches each field name by its position in RESPONSE_NAMES and keeps the value in
 * a local until no listed name matches, then builds the object. Writing emits every field in that
 * same fixed order. The outer adapter reuses the Image adapter for "image", wrapped with obj() for
 * the nested JSON object and nullable() so a null passes through.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object TeamCustomNewsNewsFeedImpl_ResponseAdapter {
  object Image : Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed.Image> {
    /**
     * selectName returns the position of the matched name in this list, so the when branch indexes
     * below must follow its order.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed.Image {
      // Starts null so a response lacking "url" can be detected after the loop.
      var _url: String? = null
      loop@ while (true) {
        // Any result other than 0 ends the loop; opening and closing the enclosing object is left
        // to the obj() wrapper at the call site.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Url is non-null in the model, so a missing value goes to missingField instead of building
      // an Image.
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed.Image(
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed.Image) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object TeamCustomNewsNewsFeed : Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed> {
    /**
     * Indexes 0 to 5 in fromJson map to these names in order, so "image" is 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "postTitle", "feedType", "url", "summary",
        "image")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed {
      // Each local stays null when its field is absent, so an absent field and an explicit JSON
      // null give the same result.
      var _title: String? = null
      var _postTitle: String? = null
      var _feedType: String? = null
      var _url: String? = null
      var _summary: String? = null
      var _image: com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed.Image? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image.obj() reads the nested object, and nullable() turns a JSON null into null before
          // Image's url check is reached.
          5 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All fields are optional here, so there is no missingField check; e.g.
      // {"title":"A","image":null} gives title "A" and every other field null.
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed(
        title = _title,
        postTitle = _postTitle,
        feedType = _feedType,
        url = _url,
        summary = _summary,
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed) {
      // Every field is written, nulls included, in RESPONSE_NAMES order.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("postTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTitle)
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
}
