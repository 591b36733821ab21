/*
 * Converts a feed post and its optional image between JSON and the FeedPostFragment data classes.
 * When reading, each adapter matches incoming field names against its RESPONSE_NAMES list by index
 * and fills local variables. The post adapter hands the "image" value to the Image adapter,
 * wrapped so that it reads a nested object that may be null. When writing, the same fields are
 * emitted in list order. Post fields that are absent stay null, while Image fails when any of its
 * three fields is missing.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedPostFragmentImpl_ResponseAdapter {
  object FeedPostFragment : Adapter<com.apollographql.apollo.personalization.fragment.FeedPostFragment> {
    /**
     * The position of each name is the index that selectName returns and the when branches switch
     * on, so reordering this list without renumbering the branches would put values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "feedType",
      "summary",
      "url",
      "image"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.personalization.fragment.FeedPostFragment {
      var _title: String? = null
      var _feedType: String? = null
      var _summary: String? = null
      var _url: String? = null
      var _image: com.apollographql.apollo.personalization.fragment.FeedPostFragment.Image? = null
      // Any index outside 0..4 ends the loop, so the result is built from whatever fields were
      // seen.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object around Image.fromJson, and nullable() lets a JSON null
          // leave _image null.
          4 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Absent fields are not an error here; for example, a response without "title" gives title =
      // null.
      return com.apollographql.apollo.personalization.fragment.FeedPostFragment(
        title = _title,
        feedType = _feedType,
        summary = _summary,
        url = _url,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.FeedPostFragment
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("feedType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("image")
      // A null image is written as a JSON null through the nullable wrapper.
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : Adapter<com.apollographql.apollo.personalization.fragment.FeedPostFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "width",
      "height",
      "url"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.personalization.fragment.FeedPostFragment.Image {
      // These locals are nullable even though the Image fields are not, so that a missing field
      // can be detected after the loop.
      var _width: Int? = null
      var _height: Int? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField returns Nothing, so it must throw; for example, {"width":10,"url":"a"} fails
      // on height.
      return com.apollographql.apollo.personalization.fragment.FeedPostFragment.Image(
        width = _width ?: missingField(reader, "width"),
        height = _height ?: missingField(reader, "height"),
        url = _url ?: missingField(reader, "url")
      )
    }

    /**
     * Only the three name and value pairs are written here; the obj() wrapper used by the post
     * adapter supplies the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.personalization.fragment.FeedPostFragment.Image
    ) {
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
