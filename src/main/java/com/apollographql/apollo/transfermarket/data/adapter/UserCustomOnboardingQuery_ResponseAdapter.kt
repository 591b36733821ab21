/*
 * Reads and writes the JSON response of the custom onboarding query with one adapter per level of
 * the result: Data holds UserCustomOnboarding, which holds a list of TeamAggregator, each holding
 * a list of Team, each with an optional Colors. Every fromJson loops over selectName against its
 * RESPONSE_NAMES and dispatches on the returned index, so keys may arrive in any order and a
 * repeated key keeps its last value. Nested levels are reached through obj(), which opens and
 * closes the JSON object around the inner adapter, so each toJson here only writes fields into an
 * object its caller has opened. Required fields left unset end in missingField, while nullable
 * ones stay null.
 */
package com.apollographql.apollo.transfermarket.data.adapter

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
import com.apollographql.apollo.transfermarket.data.UserCustomOnboardingQuery

public object UserCustomOnboardingQuery_ResponseAdapter {
  public object Colors : Adapter<UserCustomOnboardingQuery.Colors> {
    /**
     * Index order here must match the when branches in fromJson: selectName returns a position in
     * this list, so reordering names without renumbering the branches would store values in the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "primary",
      "secondary",
      "tertiary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserCustomOnboardingQuery.Colors {
      var primary: String? = null
      var secondary: String? = null
      var tertiary: String? = null
      // The loop ends once selectName returns an index outside 0..2; an absent key and a JSON null
      // both leave the field null, so the resulting Colors cannot tell them apart.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.Colors(
        primary = primary,
        secondary = secondary,
        tertiary = tertiary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserCustomOnboardingQuery.Colors,
    ) {
      // Fields are written in a fixed order with NullableStringAdapter, so a null color is written
      // as JSON null rather than omitted.
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("tertiary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }
  }

  public object Data : Adapter<UserCustomOnboardingQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "userCustomOnboarding"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserCustomOnboardingQuery.Data {
      var userCustomOnboarding: UserCustomOnboardingQuery.UserCustomOnboarding? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object and nullable() accepts JSON null, so a null or absent
          // userCustomOnboarding both yield Data(userCustomOnboarding = null).
          0 -> userCustomOnboarding =
              UserCustomOnboarding.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.Data(
        userCustomOnboarding = userCustomOnboarding
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserCustomOnboardingQuery.Data,
    ) {
      writer.name("userCustomOnboarding")
      UserCustomOnboarding.obj().nullable().toJson(writer, customScalarAdapters,
          value.userCustomOnboarding)
    }
  }

  public object Team : Adapter<UserCustomOnboardingQuery.Team> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "nickname",
      "popularName",
      "slug",
      "colors",
      "url",
      "badgeSvg",
      "badgePng"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserCustomOnboardingQuery.Team {
      // All fields start null so the code can tell afterwards which keys were seen; the required
      // ones are checked only after the loop, once the whole object has been read.
      var id: Int? = null
      var name: String? = null
      var nickname: String? = null
      var popularName: String? = null
      var slug: String? = null
      var colors: UserCustomOnboardingQuery.Colors? = null
      var url: String? = null
      var badgeSvg: String? = null
      var badgePng: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // colors may be JSON null; otherwise Colors is read through obj(), which consumes the
          // braces of the nested object.
          5 -> colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven of the nine fields are required: an object with every key but slug, for example,
      // reaches missingField(reader, "slug") and fails instead of returning a Team, while a
      // missing nickname or colors just stays null.
      return UserCustomOnboardingQuery.Team(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        nickname = nickname,
        popularName = popularName ?: missingField(reader, "popularName"),
        slug = slug ?: missingField(reader, "slug"),
        colors = colors,
        url = url ?: missingField(reader, "url"),
        badgeSvg = badgeSvg ?: missingField(reader, "badgeSvg"),
        badgePng = badgePng ?: missingField(reader, "badgePng")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserCustomOnboardingQuery.Team,
    ) {
      // Writes all nine fields in RESPONSE_NAMES order; nickname and colors go out as JSON null
      // when absent, the others through non-null adapters.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
    }
  }

  public object TeamAggregator : Adapter<UserCustomOnboardingQuery.TeamAggregator> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "teams"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserCustomOnboardingQuery.TeamAggregator {
      var name: String? = null
      var teams: List<UserCustomOnboardingQuery.Team?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters compose from the inside out: each element is a Team object or null, and
          // the array itself may be null, so [null, {...}] gives a two-element list whose first
          // entry is null.
          1 -> teams =
              Team.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // name is required but teams is not, so an aggregator without a teams key becomes
      // TeamAggregator(name, null) rather than one with an empty list.
      return UserCustomOnboardingQuery.TeamAggregator(
        name = name ?: missingField(reader, "name"),
        teams = teams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserCustomOnboardingQuery.TeamAggregator,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("teams")
      Team.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.teams)
    }
  }

  public object UserCustomOnboarding : Adapter<UserCustomOnboardingQuery.UserCustomOnboarding> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamAggregators"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserCustomOnboardingQuery.UserCustomOnboarding {
      var teamAggregators: List<UserCustomOnboardingQuery.TeamAggregator>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike teams, the elements here have no nullable() wrapper, so only the whole list may
          // be null and each element must be an object.
          0 -> teamAggregators =
              TeamAggregator.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.UserCustomOnboarding(
        teamAggregators = teamAggregators
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserCustomOnboardingQuery.UserCustomOnboarding,
    ) {
      writer.name("teamAggregators")
      // Writes teamAggregators as JSON null when the list is null, otherwise as an array with one
      // object per aggregator.
      TeamAggregator.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.teamAggregators)
    }
  }
}
