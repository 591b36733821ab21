/*
 * Converts the JSON response of UserCustomOnboardingQuery to and from its Kotlin model classes,
 * with one adapter object per selection level. Data reads the root userCustomOnboarding field and
 * hands it to UserCustomOnboarding, which reads lists of Sport, Championship and TeamAggregator.
 * Each TeamAggregator reads Team entries, and each Team reads one Colors object. Every fromJson
 * gathers fields into nullable locals in whatever key order the reader yields, then builds the
 * model, calling missingField for any non-null field that never appeared. Every toJson writes the
 * fields back in the fixed order of its RESPONSE_NAMES, and the enclosing braces come from the
 * obj() wrapper used at each nested call site.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.UserCustomOnboardingQuery

/**
 * Groups the adapters so that nested ones can refer to their siblings by short name, for example
 * Team.obj() inside TeamAggregator.
 */
object UserCustomOnboardingQuery_ResponseAdapter {
  // Adapter: UserCustomOnboarding
  object UserCustomOnboarding : Adapter<UserCustomOnboardingQuery.UserCustomOnboarding> {
    /**
     * Indices into this list drive the when branches in fromJson: selectName gives 0 for sports, 1
     * for championships and 2 for teamAggregators. Reordering or inserting a name here must be
     * matched in the branch numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf("sports", "championships", "teamAggregators")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.UserCustomOnboarding {
      // Each slot stays null if its key never appears, which the model accepts because all three
      // fields are nullable.
      var _sports: List<UserCustomOnboardingQuery.Sport?>? = null
      var _championships: List<UserCustomOnboardingQuery.Championship?>? = null
      var _teamAggregators: List<UserCustomOnboardingQuery.TeamAggregator>? = null
      // Loops until selectName stops matching; a key that repeats is read again, and the later
      // value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads outward from obj(): each element is an object or null, and the
          // list itself may be null. So [null, {...}] gives a two-item list whose first entry is
          // null, and a JSON null gives a null list.
          0 -> _sports = Sport.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _championships = Championship.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Elements here are not wrapped in nullable(), so each entry is parsed as a
          // TeamAggregator object; only the list as a whole may be null.
          2 -> _teamAggregators = TeamAggregator.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.UserCustomOnboarding(
        sports = _sports,
        championships = _championships,
        teamAggregators = _teamAggregators
      )
    }

    /**
     * Writes only field names and values; the surrounding object braces come from the obj()
     * wrapper that Data places around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.UserCustomOnboarding) {
      writer.name("sports")
      // The same adapter chain as in fromJson is rebuilt here, so a change to a field's
      // nullability must be made in both places.
      Sport.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)
      writer.name("championships")
      Championship.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.championships)
      writer.name("teamAggregators")
      TeamAggregator.obj().list().nullable().toJson(writer, customScalarAdapters, value.teamAggregators)
    }
  }

  // Adapter: Championship
  object Championship : Adapter<UserCustomOnboardingQuery.Championship> {
    /**
     * Position 6, logoSvg, is the only required Championship field; the other six are read with
     * nullable adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "popularName", "slug", "url", "logoUrl", "logoSvg")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.Championship {
      var _id: Int? = null
      var _name: String? = null
      var _popularName: String? = null
      var _slug: String? = null
      var _url: String? = null
      var _logoUrl: String? = null
      var _logoSvg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is a non-null string; if the key never arrives, _logoSvg stays null and the
          // constructor below calls missingField.
          6 -> _logoSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is reached only for logoSvg, and only when that key was absent; the nullable
      // fields pass through as null.
      return UserCustomOnboardingQuery.Championship(
        id = _id,
        name = _name,
        popularName = _popularName,
        slug = _slug,
        url = _url,
        logoUrl = _logoUrl,
        logoSvg = _logoSvg ?: missingField(reader, "logoSvg")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.Championship) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("logoSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.logoSvg)
    }
  }

  // Adapter: Sport
  object Sport : Adapter<UserCustomOnboardingQuery.Sport> {
    /**
     * Unlike in Championship, every Sport field, logoSvg included, is nullable, so an empty object
     * {} parses into a model of five nulls.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "slug", "logoUrl", "logoSvg", "url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.Sport {
      var _name: String? = null
      var _slug: String? = null
      var _logoUrl: String? = null
      var _logoSvg: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _logoSvg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.Sport(
        name = _name,
        slug = _slug,
        logoUrl = _logoUrl,
        logoSvg = _logoSvg,
        url = _url
      )
    }

    /**
     * Fields are emitted in RESPONSE_NAMES order, and null values are written as JSON null rather
     * than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.Sport) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("logoSvg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoSvg)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  // Adapter: TeamAggregator
  object TeamAggregator : Adapter<UserCustomOnboardingQuery.TeamAggregator> {
    val RESPONSE_NAMES: List<String> = listOf("name", "teams")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.TeamAggregator {
      var _name: String? = null
      var _teams: List<UserCustomOnboardingQuery.Team?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Has the same nullable-list-of-nullable-objects shape as sports, with each element
          // handed to the Team adapter.
          1 -> _teams = Team.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required and teams is optional. An aggregator such as {"teams":[]} fails at
      // missingField for name, while {"name":"A"} yields teams = null.
      return UserCustomOnboardingQuery.TeamAggregator(
        name = _name ?: missingField(reader, "name"),
        teams = _teams
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.TeamAggregator) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("teams")
      Team.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.teams)
    }
  }

  // Adapter: Team
  object Team : Adapter<UserCustomOnboardingQuery.Team> {
    /**
     * Nine names map to branches 0 to 8, and the order of keys in the JSON doesn't matter. For
     * {"name":"X","id":7}, selectName gives 1 and then 0, filling _name before _id.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "nickname", "popularName", "slug", "colors", "url", "badgeSvg", "badgePng")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.Team {
      var _id: Int? = null
      var _name: String? = null
      var _nickname: String? = null
      var _popularName: String? = null
      var _slug: String? = null
      var _colors: UserCustomOnboardingQuery.Colors? = null
      var _url: String? = null
      var _badgeSvg: String? = null
      var _badgePng: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter yields a non-null Int; it is kept in a nullable local only so that absence
          // can be detected after the loop.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // colors may be null or an object; when present, it is read by Colors, whose three
          // fields are all optional.
          5 -> _colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven of the nine fields are required and only nickname and colors may be null. So a team
      // missing badgePng fails here even if every other key was read.
      return UserCustomOnboardingQuery.Team(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        nickname = _nickname,
        popularName = _popularName ?: missingField(reader, "popularName"),
        slug = _slug ?: missingField(reader, "slug"),
        colors = _colors,
        url = _url ?: missingField(reader, "url"),
        badgeSvg = _badgeSvg ?: missingField(reader, "badgeSvg"),
        badgePng = _badgePng ?: missingField(reader, "badgePng")
      )
    }

    /**
     * Writes id as a number, colors as a nested object and the rest as strings, in the same order
     * as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.Team) {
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
      // A null colors value is written as JSON null; otherwise obj() opens an object and Colors
      // fills in its three keys.
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
    }
  }

  // Adapter: Colors
  object Colors : Adapter<UserCustomOnboardingQuery.Colors> {
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "tertiary")
    /**
     * All three colour slots are optional, so missing keys give null rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.Colors {
      var _primary: String? = null
      var _secondary: String? = null
      var _tertiary: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.Colors(
        primary = _primary,
        secondary = _secondary,
        tertiary = _tertiary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.Colors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
      writer.name("tertiary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }
  }

  // Adapter: Data
  object Data : Adapter<UserCustomOnboardingQuery.Data> {
    /**
     * Root adapter for the response data: it holds the single userCustomOnboarding field and is
     * the entry point into the nested adapters above.
     */
    val RESPONSE_NAMES: List<String> = listOf("userCustomOnboarding")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCustomOnboardingQuery.Data {
      var _userCustomOnboarding: UserCustomOnboardingQuery.UserCustomOnboarding? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The root field may be null, and in that case none of the nested adapters run.
          0 -> _userCustomOnboarding = UserCustomOnboarding.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserCustomOnboardingQuery.Data(
        userCustomOnboarding = _userCustomOnboarding
      )
    }

    /**
     * Mirrors fromJson: one name, followed by either JSON null or the nested onboarding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCustomOnboardingQuery.Data) {
      writer.name("userCustomOnboarding")
      UserCustomOnboarding.obj().nullable().toJson(writer, customScalarAdapters, value.userCustomOnboarding)
    }
  }
}
