/*
 * Reads and writes team-detail JSON for a GraphQL fragment, turning a response object into a
 * TeamDetails value and back. Each nested adapter pairs a RESPONSE_NAMES list with a fromJson that
 * loops over the reader's field names and a toJson that writes the same fields in a fixed order.
 * TeamDetails hands its colors field to the Colors adapter, wrapped so the nested object may be
 * null. Neither toJson opens or closes the JSON object itself, so the caller or wrapper must do
 * that.
 */
package com.apollographql.apollo.confront.data.fragment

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

object TeamDetailsImpl_ResponseAdapter {
  object Colors : Adapter<com.apollographql.apollo.confront.data.fragment.TeamDetails.Colors> {
    /**
     * Each name's position is the index selectName returns, so reordering this list without
     * changing the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "tertiary")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.apollographql.apollo.confront.data.fragment.TeamDetails.Colors {
      var primary: String? = null
      var secondary: String? = null
      var tertiary: String? = null
      // Fields may arrive in any order, and a repeated name overwrites the earlier value. The loop
      // ends once selectName yields an index outside 0..2; a field missing from the input stays
      // null and is never checked.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamDetails.Colors(
        primary = primary,
        secondary = secondary,
        tertiary = tertiary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.TeamDetails.Colors,
    ) {
      // Each value follows its name, and null values are written through NullableStringAdapter
      // rather than skipped.
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("tertiary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }
  }

  object TeamDetails : Adapter<com.apollographql.apollo.confront.data.fragment.TeamDetails> {
    val RESPONSE_NAMES: List<String> = listOf("id", "slug", "popularName", "abbreviation",
        "badgePng", "badgeSvg", "colors")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.apollographql.apollo.confront.data.fragment.TeamDetails {
      var id: Int? = null
      var slug: String? = null
      var popularName: String? = null
      var abbreviation: String? = null
      var badgePng: String? = null
      var badgeSvg: String? = null
      var colors: com.apollographql.apollo.confront.data.fragment.TeamDetails.Colors? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // For input {"id": 7, "slug": "x"}, selectName gives 0 and then 1, so id becomes 7 and
          // slug becomes "x" before the loop reaches the end of the object.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> abbreviation = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object through the Colors adapter, and nullable() accepts a
          // JSON null, leaving colors null.
          6 -> colors = Colors.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked only after the loop, in this order: id, slug, popularName,
      // badgePng, badgeSvg. The first one missing is the one reported, while abbreviation and
      // colors may stay null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (slug == null) {
        missingField(reader, "slug")
      }
      if (popularName == null) {
        missingField(reader, "popularName")
      }
      if (badgePng == null) {
        missingField(reader, "badgePng")
      }
      if (badgeSvg == null) {
        missingField(reader, "badgeSvg")
      }
      return com.apollographql.apollo.confront.data.fragment.TeamDetails(
        id = id,
        slug = slug,
        popularName = popularName,
        abbreviation = abbreviation,
        badgePng = badgePng,
        badgeSvg = badgeSvg,
        colors = colors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.TeamDetails,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("colors")
      // Uses the same wrapping as fromJson, so a null colors value is written as null and a
      // present one as a nested object.
      Colors.obj().nullable().toJson(writer,
          customScalarAdapters, value.colors)
    }
  }
}
