/*
 * Converts a team-card transmission between JSON and typed objects, handing the nested
 * featuredVideo and adsData objects to their own adapters. Reading keeps each field in a local
 * until the names run out, then builds the result. Writing emits every key in a fixed order, nulls
 * included.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TeamCardTransmissionImpl_ResponseAdapter {
  public object TeamCardTransmission : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * are keyed to those positions, so reordering or adding a name must be matched there.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url",
      "featuredVideo",
      "adsData",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission {
      // Each local starts null, so a field absent from the JSON stays null; only id is checked
      // after the loop.
      var __id: String? = null

      var _url: String? = null

      var _featuredVideo:
          com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.FeaturedVideo? = null

      var _adsData:
          com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.AdsData? = null

      // The loop runs until selectName returns a value outside 0..3, which ends the object; a
      // repeated name simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // obj() makes the nested adapter read a JSON object, and nullable() turns a JSON null
          // into null without calling it.
          2 -> _featuredVideo =
              FeaturedVideo.obj().nullable().fromJson(reader, customScalarAdapters)

          3 -> _adsData = AdsData.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // id is non-null in the result, so if it never appeared, missingField fails the parse and
      // names the field; the other three may stay null.
      return com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission(
        id = __id ?: missingField(reader, "id"),
        url = _url,
        featuredVideo = _featuredVideo,
        adsData = _adsData
      )
    }

    /**
     * Writes names and values only, so the caller must open and close the enclosing object; the
     * nested objects get their braces from obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("featuredVideo")
      FeaturedVideo.obj().nullable().toJson(writer, customScalarAdapters,
          value.featuredVideo)
      writer.name("adsData")
      AdsData.obj().nullable().toJson(writer, customScalarAdapters, value.adsData)
    }
  }

  /**
   * Unlike the String id of the parent, this id is a nullable Int, so a missing or null id yields
   * FeaturedVideo(id = null).
   */
  public object FeaturedVideo : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.FeaturedVideo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.FeaturedVideo {
      var __id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.FeaturedVideo(
        id = __id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.FeaturedVideo
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * All four ad fields are optional strings, so an empty object {} decodes to AdsData with every
   * field null rather than failing.
   */
  public object AdsData : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.AdsData> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "adAccountID",
      "adCmsID",
      "adCustomData",
      "adUnit",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.AdsData {
      var _adAccountID: String? = null

      var _adCmsID: String? = null

      var _adCustomData: String? = null

      var _adUnit: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adAccountID = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _adCmsID = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _adCustomData = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> _adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.AdsData(
        adAccountID = _adAccountID,
        adCmsID = _adCmsID,
        adCustomData = _adCustomData,
        adUnit = _adUnit
      )
    }

    /**
     * Writes all four keys in RESPONSE_NAMES order, so feeding the output back to fromJson
     * restores every field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardTransmission.AdsData
    ) {
      writer.name("adAccountID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adAccountID)
      writer.name("adCmsID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCmsID)
      writer.name("adCustomData")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCustomData)
      writer.name("adUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
    }
  }
}
