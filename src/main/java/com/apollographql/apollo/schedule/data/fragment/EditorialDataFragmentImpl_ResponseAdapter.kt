/*
 * Converts the editorial fragment between JSON and its data classes in both directions. The
 * top-level adapter reads the fields of an object it is already inside. It hands the nested video
 * and logo objects to the Video and Logo adapters, wrapped with obj() and nullable(), which open
 * and close those nested objects and accept JSON null. Writing mirrors reading: each field name is
 * emitted, then its value through the same adapter that parses it. Output order is therefore
 * always video, url, logo, hasLiveCoverage, whatever the input order was.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EditorialDataFragmentImpl_ResponseAdapter {
  object EditorialDataFragment :
      Adapter<com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment> {
    /**
     * The position of a name in this list is the index selectName returns, so this order must
     * match the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("video", "url", "logo", "hasLiveCoverage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment {
      // All fields start null, so a key absent from the response stays null; only hasLiveCoverage
      // is checked afterwards.
      var video: com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Video? = null
      var url: String? = null
      var logo: com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Logo? = null
      var hasLiveCoverage: Boolean? = null
      // Reads name/value pairs in whatever order they arrive until selectName yields an index with
      // no branch, which ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> video = Video.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Uses the non-nullable BooleanAdapter, unlike the other three fields.
          3 -> hasLiveCoverage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, which is why hasLiveCoverage can be passed below as a non-null
      // Boolean; a response without this key fails the whole fragment.
      if(hasLiveCoverage == null) {
        missingField(reader, "hasLiveCoverage")
      }
      return com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment(
        video = video,
        url = url,
        logo = logo,
        hasLiveCoverage = hasLiveCoverage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment
    ) {
      // There is no beginObject here: the caller has already opened the enclosing object, and
      // obj() opens a nested one only for video and logo.
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters,
          value.video)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters,
          value.logo)
      writer.name("hasLiveCoverage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLiveCoverage)
    }
  }

  /**
   * Reads and writes the nested video object; its single id field may be absent or null, giving a
   * Video with id null.
   */
  object Video :
      Adapter<com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Video {
      var id: Int? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Video(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Video
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as Video, for the logo's single url field; an empty JSON object yields Logo(url =
   * null).
   */
  object Logo :
      Adapter<com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Logo {
      var url: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Logo(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.EditorialDataFragment.Logo
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
