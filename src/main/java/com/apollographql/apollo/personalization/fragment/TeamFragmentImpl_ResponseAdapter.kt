/*
 * Converts the team fragment between JSON and its Kotlin data classes, in both directions. The
 * outer adapter reads the fragment's ten fields by matching each JSON key against RESPONSE_NAMES.
 * It hands the two colour sub-objects to the Colors and EditorialColors adapters, wrapped with
 * obj() and nullable() so that either a nested object or a JSON null is accepted. No method here
 * opens or closes the enclosing JSON object, so callers must already have the reader or writer
 * positioned inside it. Seven fields are required on read, while abbreviation and both colour
 * objects may be absent or null.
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

object TeamFragmentImpl_ResponseAdapter {
  object TeamFragment : Adapter<com.apollographql.apollo.personalization.fragment.TeamFragment> {
    /**
     * The order of this list is the contract with fromJson: selectName returns an index into it,
     * so "slug" yields 4 and lands in branch 4. Reordering or inserting a name without renumbering
     * the when branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "popularName", "url", "slug", "abbreviation", "badgePng", "badgeSvg", "colors", "editorialColors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.TeamFragment {
      // Every field starts as null, so after the loop null means the key never appeared; if a key
      // appears twice, the later value overwrites the earlier one.
      var _id: Int? = null
      var _name: String? = null
      var _popularName: String? = null
      var _url: String? = null
      var _slug: String? = null
      var _abbreviation: String? = null
      var _badgePng: String? = null
      var _badgeSvg: String? = null
      var _colors: com.apollographql.apollo.personalization.fragment.TeamFragment.Colors? = null
      var _editorialColors: com.apollographql.apollo.personalization.fragment.TeamFragment.EditorialColors? = null
      while(true) {
        // Keys may arrive in any order, and the loop ends through the else branch when selectName
        // gives no index in RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // abbreviation uses the nullable adapter and is not checked after the loop, so it may be
          // missing or JSON null.
          5 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the Colors adapter so that it reads a nested JSON object, and nullable()
          // lets a JSON null leave _colors as null instead of failing.
          8 -> _colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _editorialColors = EditorialColors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field is copied to a val and checked, and missingField reports the key name
      // and stops the read, so the constructor below receives only non-null values; for example, a
      // response without "url" fails here even when every other key is present.
      val id = _id
      if (id == null) missingField(reader, "id")
      val name = _name
      if (name == null) missingField(reader, "name")
      val popularName = _popularName
      if (popularName == null) missingField(reader, "popularName")
      val url = _url
      if (url == null) missingField(reader, "url")
      val slug = _slug
      if (slug == null) missingField(reader, "slug")
      val badgePng = _badgePng
      if (badgePng == null) missingField(reader, "badgePng")
      val badgeSvg = _badgeSvg
      if (badgeSvg == null) missingField(reader, "badgeSvg")
      return com.apollographql.apollo.personalization.fragment.TeamFragment(
        id = id,
        name = name,
        popularName = popularName,
        url = url,
        slug = slug,
        abbreviation = _abbreviation,
        badgePng = badgePng,
        badgeSvg = badgeSvg,
        colors = _colors,
        editorialColors = _editorialColors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.TeamFragment) {
      // Writes all ten fields in a fixed order under the same key names as RESPONSE_NAMES, null
      // ones included: abbreviation, colors and editorialColors are written as JSON null when
      // absent, so every key appears in the output.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("editorialColors")
      EditorialColors.obj().nullable().toJson(writer, customScalarAdapters, value.editorialColors)
    }
  }

  object EditorialColors : Adapter<com.apollographql.apollo.personalization.fragment.TeamFragment.EditorialColors> {
    val RESPONSE_NAMES: List<String> = listOf("primary")

    /**
     * Has no required field: any subset of keys, including none, yields a result, and a missing
     * primary simply stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.TeamFragment.EditorialColors {
      var _primary: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.personalization.fragment.TeamFragment.EditorialColors(
        primary = _primary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.TeamFragment.EditorialColors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
    }
  }

  object Colors : Adapter<com.apollographql.apollo.personalization.fragment.TeamFragment.Colors> {
    /**
     * Index order matters here as in the outer adapter: "primary" is 0, "secondary" 1 and
     * "tertiary" 2, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "tertiary")

    /**
     * All three colours are optional, so this never fails on a missing key; for example,
     * {"secondary": "x"} gives Colors(null, "x", null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.TeamFragment.Colors {
      var _primary: String? = null
      var _secondary: String? = null
      var _tertiary: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.personalization.fragment.TeamFragment.Colors(
        primary = _primary,
        secondary = _secondary,
        tertiary = _tertiary
      )
    }

    /**
     * Writes all three keys, using JSON null for absent colours, without opening an object; the
     * obj() wrapper in the outer adapter supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.TeamFragment.Colors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("tertiary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }
  }
}
