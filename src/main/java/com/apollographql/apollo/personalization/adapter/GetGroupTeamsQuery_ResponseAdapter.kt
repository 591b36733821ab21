/*
 * Converts the JSON response of GetGroupTeamsQuery to and from typed data, using one adapter per
 * nested object. Data holds the mosaic list, each Mosaic holds a name and a teams list, and each
 * Team carries optional Colors and EditorialColors. When reading, each fromJson loops on
 * reader.selectName against its RESPONSE_NAMES and passes nested values to the child adapter.
 * Writing mirrors this in the same key order. None of these objects opens or closes a JSON object
 * itself, so nested uses go through obj(), and at the top level the caller does it.
 */
package com.apollographql.apollo.personalization.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.GetGroupTeamsQuery

@StabilityInferred(parameters = 1)
public object GetGroupTeamsQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<GetGroupTeamsQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("mosaic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupTeamsQuery.Data {
      var _mosaic: List<GetGroupTeamsQuery.Mosaic>? = null
      // Any result that is not a listed index ends the loop. A key seen twice overwrites the
      // earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply inside out: obj reads one Mosaic object, list reads an array of
          // them, and nullable accepts JSON null for the whole array.
          0 -> _mosaic =
              Mosaic.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // mosaic has no missingField check, so an absent key gives a Data with a null mosaic rather
      // than an error.
      return GetGroupTeamsQuery.Data(
        mosaic = _mosaic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupTeamsQuery.Data,
    ) {
      // The key is written even when mosaic is null. The enclosing object is opened and closed by
      // the caller.
      writer.name("mosaic")
      Mosaic.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.mosaic)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Mosaic : Adapter<GetGroupTeamsQuery.Mosaic> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "teams")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupTeamsQuery.Mosaic {
      var _name: String? = null
      var _teams: List<GetGroupTeamsQuery.Team?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike mosaic, teams also allows null entries inside the array. For example, [{...},
          // null] reads as a two-element list whose second item is null.
          1 -> _teams =
              Team.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // name is Mosaic's only required field. If the loop ended without assigning it, missingField
      // reports it through the reader before any Mosaic is built.
      if (_name == null) {
        missingField(reader, "name")
      }
      return GetGroupTeamsQuery.Mosaic(
        name = _name,
        teams = _teams
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupTeamsQuery.Mosaic,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("teams")
      Team.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.teams)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Team : Adapter<GetGroupTeamsQuery.Team> {
    /**
     * These nine names are matched by indexes 0 to 8 in fromJson. Reordering them without
     * reordering the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "nickname", "url", "slug",
        "badgeSvg", "badgePng", "colors", "editorialColors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupTeamsQuery.Team {
      // Every field starts as null so the checks after the loop can tell which keys never arrived.
      var _id: Int? = null
      var _popularName: String? = null
      var _nickname: String? = null
      var _url: String? = null
      var _slug: String? = null
      var _badgeSvg: String? = null
      var _badgePng: String? = null
      var _colors: GetGroupTeamsQuery.Colors? = null
      var _editorialColors: GetGroupTeamsQuery.EditorialColors? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          // nickname is the only string here that uses the nullable adapter, and nothing checks it
          // afterwards, so both a JSON null and an absent key leave it null.
          2 -> _nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _colors = Colors.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _editorialColors = EditorialColors.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Six fields are required, and they are checked in declaration order. For a team lacking
      // both url and slug, the url check runs first. nickname, colors and editorialColors stay
      // optional.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_popularName == null) {
        missingField(reader, "popularName")
      }
      if (_url == null) {
        missingField(reader, "url")
      }
      if (_slug == null) {
        missingField(reader, "slug")
      }
      if (_badgeSvg == null) {
        missingField(reader, "badgeSvg")
      }
      if (_badgePng == null) {
        missingField(reader, "badgePng")
      }
      return GetGroupTeamsQuery.Team(
        id = _id,
        popularName = _popularName,
        nickname = _nickname,
        url = _url,
        slug = _slug,
        badgeSvg = _badgeSvg,
        badgePng = _badgePng,
        colors = _colors,
        editorialColors = _editorialColors
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupTeamsQuery.Team,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and all nine are written
      // unconditionally, optional ones included.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("editorialColors")
      EditorialColors.obj().nullable().toJson(writer, customScalarAdapters,
          value.editorialColors)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Colors : Adapter<GetGroupTeamsQuery.Colors> {
    public val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "tertiary")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupTeamsQuery.Colors {
      var _primary: String? = null
      var _secondary: String? = null
      var _tertiary: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No missingField checks precede this, so all three colors are optional, and an empty JSON
      // object reads as a Colors with every field null.
      return GetGroupTeamsQuery.Colors(
        primary = _primary,
        secondary = _secondary,
        tertiary = _tertiary
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupTeamsQuery.Colors,
    ) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("tertiary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }
  }

  @StabilityInferred(parameters = 0)
  public object EditorialColors : Adapter<GetGroupTeamsQuery.EditorialColors> {
    /**
     * Only primary is selected for editorial colors, compared with three names for Colors.
     */
    public val RESPONSE_NAMES: List<String> = listOf("primary")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGroupTeamsQuery.EditorialColors {
      var _primary: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If primary was absent or null, the result is an EditorialColors whose primary is null.
      return GetGroupTeamsQuery.EditorialColors(
        primary = _primary
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetGroupTeamsQuery.EditorialColors,
    ) {
      // The key is written even when primary is null, as in Colors.toJson.
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
    }
  }
}
