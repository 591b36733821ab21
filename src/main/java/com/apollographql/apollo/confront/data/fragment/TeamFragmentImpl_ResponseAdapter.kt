/*
 * Converts between JSON and the TeamFragment data class and its nested Colors object, using
 * Apollo's JsonReader and JsonWriter. TeamFragment.fromJson reads fields by position in
 * RESPONSE_NAMES, hands each to a scalar adapter, and checks required fields before building the
 * result. The nested colors value is read and written through Colors wrapped by obj() and
 * nullable(). Neither fromJson opens or closes the JSON object it reads, and neither toJson does
 * so for the object it writes, so the caller must do it.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
public object TeamFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  public object TeamFragment : Adapter<com.apollographql.apollo.confront.data.fragment.TeamFragment> {
    /**
     * The order of this list decides the indices used in fromJson: "slug" sits at index 3, so a
     * "slug" key is matched by the branch for 3. Reordering it without updating the when branches
     * would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "popularName", "slug",
        "abbreviation", "badgePng", "badgeSvg", "colors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamFragment {
      var id: Int? = null
      var name: String? = null
      var popularName: String? = null
      var slug: String? = null
      var abbreviation: String? = null
      var badgePng: String? = null
      var badgeSvg: String? = null
      var colors: com.apollographql.apollo.confront.data.fragment.TeamFragment.Colors? = null

      // The loop runs until selectName gives a result outside 0 to 7, and the else branch then
      // breaks. If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> popularName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> abbreviation = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> badgePng = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> badgeSvg = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Here obj() opens and closes the nested JSON object around Colors.fromJson. nullable()
          // lets a JSON null become a null colors value instead of failing.
          7 -> colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // abbreviation and colors are not checked here, so they may stay null. missingField returns
      // Nothing, so past these checks the compiler treats the other six locals as non-null.
      if(id == null) missingField(reader, "id")
      if(name == null) missingField(reader, "name")
      if(popularName == null) missingField(reader, "popularName")
      if(slug == null) missingField(reader, "slug")
      if(badgePng == null) missingField(reader, "badgePng")
      if(badgeSvg == null) missingField(reader, "badgeSvg")
      return com.apollographql.apollo.confront.data.fragment.TeamFragment(
        id = id,
        name = name,
        popularName = popularName,
        slug = slug,
        abbreviation = abbreviation,
        badgePng = badgePng,
        badgeSvg = badgeSvg,
        colors = colors
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES. abbreviation and colors go through
     * nullable adapters and may be written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.TeamFragment,
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("slug")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("abbreviation")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("badgePng")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
      writer.name("badgeSvg")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Colors : Adapter<com.apollographql.apollo.confront.data.fragment.TeamFragment.Colors> {
    /**
     * All three colour names are optional, so a colors object with no keys gives a Colors with
     * every field null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "tertiary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamFragment.Colors {
      var primary: String? = null
      var secondary: String? = null
      var tertiary: String? = null

      // No field is checked after this loop, because all three use NullableStringAdapter and may
      // stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondary = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tertiary = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamFragment.Colors(
        primary = primary,
        secondary = secondary,
        tertiary = tertiary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.TeamFragment.Colors,
    ) {
      writer.name("primary")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("tertiary")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }
  }
}
