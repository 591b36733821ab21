/*
 * Converts a video-feed fragment and its nested image to and from JSON. Reading walks the object's
 * keys with selectName. Each key is matched by its position in RESPONSE_NAMES, and the last value
 * seen for a key is kept. The image key goes to the Image adapter, wrapped by obj() and
 * nullable(). Writing emits each name and value in RESPONSE_NAMES order but no surrounding braces,
 * so the enclosing object must already be open.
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

public object TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter {
  public object Image :
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment.Image> {
    /**
     * Position matters here: the index selectName returns for "url" is 0, which is the branch the
     * when below takes.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment.Image {
      var _url: String? = null

      // Keys can arrive in any order, and a repeated url key overwrites the earlier value. The
      // loop stops on any result other than 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required: if no url key was read, _url is still null and missingField is called
      // with the reader and the field name.
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment.Image(
        url = _url ?: missingField(reader, "url")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment.Image
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object TeamCustomNewsVideoFeedFragment :
      Adapter<com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment> {
    /**
     * Each index in the when below must match this order. For example, "image" sits at position 5,
     * so inserting a name earlier would route values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "postTitle", "feedType", "summary",
        "url", "image")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment {
      var _title: String? = null
      var _postTitle: String? = null
      var _feedType: String? = null
      var _summary: String? = null
      var _url: String? = null
      var _image: com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment.Image? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the braces of the nested object around Image.fromJson, and nullable() lets
          // a JSON null image become null instead of being parsed.
          5 -> _image =
              TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter.Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional, so an absent key and an explicit JSON null both leave the
      // property null, and nothing here calls missingField.
      return com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment(
        title = _title,
        postTitle = _postTitle,
        feedType = _feedType,
        summary = _summary,
        url = _url,
        image = _image
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("postTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTitle)

      writer.name("feedType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)

      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      // The same obj().nullable() wrapping writes a null image as JSON null and otherwise encloses
      // Image.toJson's fields in their own object.
      writer.name("image")
      TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter.Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }
}
