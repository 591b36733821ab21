/*
 * Converts the JSON response of TeamCardQuery to and from its Kotlin data classes, with one
 * adapter object per nesting level: Data holds teamCard, TeamCard holds team and colors, and Team
 * holds the team fields. FeaturedMatch, Colors, EditorialColors and Colors1 handle the objects
 * nested below those. Each fromJson loops over reader.selectName, maps the returned index in its
 * RESPONSE_NAMES list to a field, and then builds the result. Each toJson writes every field by
 * name in the same order as that list, nulls included. Nested objects go through obj(), which
 * opens and closes the JSON object, and nullable(), which lets a JSON null become a Kotlin null.
 */
package com.apollographql.apollo.schedule.data.adapter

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
import com.apollographql.apollo.schedule.data.TeamCardQuery
import com.apollographql.apollo.schedule.data.fragment.TeamCardMatchImpl_ResponseAdapter

object TeamCardQuery_ResponseAdapter {
  object Data : Adapter<TeamCardQuery.Data> {
    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * numbered branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("teamCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.Data {
      var teamCard: TeamCardQuery.TeamCard? = null
      // The loop runs until selectName returns an index outside the list, which ends the read. If
      // teamCard never appears, it stays null rather than failing the parse.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamCard = TeamCard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamCardQuery.Data(
        teamCard = teamCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.Data) {
      writer.name("teamCard")
      TeamCard.obj().nullable().toJson(writer, customScalarAdapters, value.teamCard)
    }
  }

  object TeamCard : Adapter<TeamCardQuery.TeamCard> {
    val RESPONSE_NAMES: List<String> = listOf("team", "colors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.TeamCard {
      var team: TeamCardQuery.Team? = null
      var colors: TeamCardQuery.Colors1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          // This uses Colors1 rather than Colors because this selection has primary, secondary and
          // hyperlink. The team-level colors field uses Colors, which has only primary.
          1 -> colors = Colors1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamCardQuery.TeamCard(
        team = team,
        colors = colors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.TeamCard) {
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("colors")
      Colors1.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
    }
  }

  object Team : Adapter<TeamCardQuery.Team> {
    /**
     * Indices run from 0 to 10 in this order. For example, the key "id" gives 3, and the when
     * branch for 3 reads it with IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("featuredMatch", "badgeSvg", "badgePng", "id", "nickname", "popularName", "url", "abbreviation", "colors", "editorialColors", "highlightPlayerPhoto")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.Team {
      var featuredMatch: TeamCardQuery.FeaturedMatch? = null
      var badgeSvg: String? = null
      var badgePng: String? = null
      var id: Int? = null
      var nickname: String? = null
      var popularName: String? = null
      var url: String? = null
      var abbreviation: String? = null
      var colors: TeamCardQuery.Colors? = null
      var editorialColors: TeamCardQuery.EditorialColors? = null
      var highlightPlayerPhoto: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the featured match object. FeaturedMatch.fromJson needs that buffer
          // because it rewinds the reader and reads the same object a second time.
          0 -> featuredMatch = FeaturedMatch.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter is used for the fields that must be present. NullableStringAdapter is
          // used for nickname, abbreviation and highlightPlayerPhoto, and it accepts a JSON null.
          1 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> editorialColors = EditorialColors.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> highlightPlayerPhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that never appeared is still null after the loop. missingField then fails
      // the parse and names that field, so a Team is only built when badgeSvg, badgePng, id,
      // popularName and url were all read.
      if (badgeSvg == null) {
        missingField(reader, "badgeSvg")
      }
      if (badgePng == null) {
        missingField(reader, "badgePng")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (popularName == null) {
        missingField(reader, "popularName")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return TeamCardQuery.Team(
        featuredMatch = featuredMatch,
        badgeSvg = badgeSvg,
        badgePng = badgePng,
        id = id,
        nickname = nickname,
        popularName = popularName,
        url = url,
        abbreviation = abbreviation,
        colors = colors,
        editorialColors = editorialColors,
        highlightPlayerPhoto = highlightPlayerPhoto
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.Team) {
      // All eleven fields are written in RESPONSE_NAMES order, mirroring what fromJson reads.
      // Fields whose value is null are written as JSON null.
      writer.name("featuredMatch")
      FeaturedMatch.obj(true).nullable().toJson(writer, customScalarAdapters, value.featuredMatch)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("editorialColors")
      EditorialColors.obj().nullable().toJson(writer, customScalarAdapters, value.editorialColors)
      writer.name("highlightPlayerPhoto")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.highlightPlayerPhoto)
    }
  }

  object FeaturedMatch : Adapter<TeamCardQuery.FeaturedMatch> {
    /**
     * Only __typename is selected by name here. The rest of the object's keys are left for the
     * TeamCardMatch fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.FeaturedMatch {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the rewound object from its start and picks out its own fields.
      // This depends on the buffered reader set up by obj(true) in Team.
      val teamCardMatch = TeamCardMatchImpl_ResponseAdapter.TeamCardMatch.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read. A missing __typename therefore fails the parse
      // only once the fragment adapter has finished with the object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return TeamCardQuery.FeaturedMatch(
        __typename = __typename, 
        teamCardMatch = teamCardMatch
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.FeaturedMatch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This call is not wrapped in obj(), so the fragment's fields are written into the same JSON
      // object as __typename. That matches the flat shape that fromJson reads back.
      TeamCardMatchImpl_ResponseAdapter.TeamCardMatch.toJson(writer, customScalarAdapters, value.teamCardMatch)
    }
  }

  /**
   * Colors and EditorialColors both hold a single nullable primary string, but they produce
   * different result types.
   */
  object Colors : Adapter<TeamCardQuery.Colors> {
    val RESPONSE_NAMES: List<String> = listOf("primary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.Colors {
      var primary: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamCardQuery.Colors(
        primary = primary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.Colors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
    }
  }

  object EditorialColors : Adapter<TeamCardQuery.EditorialColors> {
    val RESPONSE_NAMES: List<String> = listOf("primary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.EditorialColors {
      var primary: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamCardQuery.EditorialColors(
        primary = primary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.EditorialColors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
    }
  }

  object Colors1 : Adapter<TeamCardQuery.Colors1> {
    /**
     * All three colour fields are read with NullableStringAdapter. An object with none of these
     * keys therefore yields a Colors1 whose fields are all null.
     */
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "hyperlink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCardQuery.Colors1 {
      var primary: String? = null
      var secondary: String? = null
      var hyperlink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hyperlink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamCardQuery.Colors1(
        primary = primary, 
        secondary = secondary, 
        hyperlink = hyperlink
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamCardQuery.Colors1) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("hyperlink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hyperlink)
    }
  }
}
