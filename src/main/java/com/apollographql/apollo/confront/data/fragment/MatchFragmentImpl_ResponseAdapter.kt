/*
 * Converts a match fragment between JSON and Kotlin model objects, in both directions, using one
 * adapter object per nested selection. MatchFragment.fromJson is the entry point: it walks the
 * object's fields, hands each nested object to a sibling adapter wrapped by obj() and nullable(),
 * and builds the model from whatever it found. Adapters whose selection spreads another fragment
 * read the same JSON object twice: once for __typename, then again after rewind() through that
 * fragment's own adapter. Each use of those adapters here wraps them with obj(true), which buffers
 * the object so it can be rewound. The toJson methods write the same names in the same order and
 * leave the object brackets to the obj() wrapper or the caller.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting",
    "RemoveRedundantQualifierName")
/**
 * Inside this object, unqualified names such as HomeTeam or Penalty in adapter calls resolve to
 * the sibling adapter objects below. The model classes are always written with their full package
 * path. Renaming an adapter object means updating every call site that wraps it.
 */
object MatchFragmentImpl_ResponseAdapter {
  object MatchFragment : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment> {
    /**
     * Each position in this list is the number its when branch in fromJson tests for, as in every
     * RESPONSE_NAMES list below. For example, "squads" at index 3 is read by branch 3. Reordering
     * or inserting names without renumbering the branches would send values to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "homeTeam",
      "awayTeam",
      "squads",
      "location",
      "referees",
      "scoreboard",
      "phase",
      "transmission",
      "startDate",
      "startHour",
      "wo",
      "round"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment {
      // Every local starts null and only changes when its name is met, so a field absent from the
      // JSON reaches the model as null. All thirteen model properties here accept null, so no
      // field is required at this level.
      var id: Int? = null
      var homeTeam: com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam? = null
      var awayTeam: com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam? = null
      var squads: com.apollographql.apollo.confront.data.fragment.MatchFragment.Squads? = null
      var location: com.apollographql.apollo.confront.data.fragment.MatchFragment.Location? = null
      var referees: com.apollographql.apollo.confront.data.fragment.MatchFragment.Referees? = null
      var scoreboard: com.apollographql.apollo.confront.data.fragment.MatchFragment.Scoreboard? = null
      var phase: com.apollographql.apollo.confront.data.fragment.MatchFragment.Phase? = null
      var transmission: com.apollographql.apollo.confront.data.fragment.MatchFragment.Transmission? = null
      var startDate: String? = null
      var startHour: String? = null
      var wo: Boolean? = null
      var round: Int? = null
      // The loop runs until selectName gives an index that no branch lists. Fields may arrive in
      // any order. If a name is selected twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) makes the wrapper buffer the whole nested object, which HomeTeam.fromJson
          // needs because it rewinds and reads that object a second time. nullable() returns null
          // for a JSON null without calling HomeTeam at all.
          1 -> homeTeam = HomeTeam.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> awayTeam = AwayTeam.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Squads reads its object in a single pass and never rewinds, so the plain obj() wrapper
          // without buffering is enough here.
          3 -> squads = Squads.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> location = Location.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> referees = Referees.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> scoreboard = Scoreboard.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> phase = Phase.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> transmission = Transmission.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> wo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> round = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Values go into the model unchecked. For an input of just {"id": 7, "wo": true}, the result
      // has id 7, wo true and the other eleven properties null.
      return com.apollographql.apollo.confront.data.fragment.MatchFragment(
        id = id,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        squads = squads,
        location = location,
        referees = referees,
        scoreboard = scoreboard,
        phase = phase,
        transmission = transmission,
        startDate = startDate,
        startHour = startHour,
        wo = wo,
        round = round
      )
    }

    /**
     * Writes all thirteen names in RESPONSE_NAMES order, including those whose value is null, so
     * the output always carries every key. No beginObject or endObject is called here, so the
     * caller must already have opened the object; nested objects get their brackets from the obj()
     * wrappers.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("homeTeam")
      // The same wrapper chain as in fromJson is used, so a null team is written as JSON null and
      // a present one as a bracketed object.
      HomeTeam.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.homeTeam)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.awayTeam)
      writer.name("squads")
      Squads.obj().nullable().toJson(writer, customScalarAdapters, value.squads)
      writer.name("location")
      Location.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.location)
      writer.name("referees")
      Referees.obj().nullable().toJson(writer, customScalarAdapters, value.referees)
      writer.name("scoreboard")
      Scoreboard.obj().nullable().toJson(writer, customScalarAdapters, value.scoreboard)
      writer.name("phase")
      Phase.obj().nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("transmission")
      Transmission.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.transmission)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("wo")
      // A null wo is written as JSON null, not as false, which keeps the absent and false cases
      // apart on a round trip.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.wo)
      writer.name("round")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.round)
    }
  }

  /**
   * Reads a team object in two passes. The first pass picks out only __typename; then the reader
   * is rewound and TeamFragment's adapter parses the same object for its own fields. The model
   * holds both results side by side.
   */
  object HomeTeam : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam {
      var __typename: String? = null
      // Only __typename is listed, so this loop collects that one value; the remaining fields are
      // left to the fragment adapter's pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // TeamFragment's adapter receives the reader positioned at the start of this same object,
      // not at a nested value, so the fragment's fields sit next to __typename in the JSON.
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment has been read. A missing __typename is
      // reported through missingField, but any failure inside TeamFragment's adapter surfaces
      // first.
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, producing one
      // flat object rather than a nested one. The enclosing obj() wrapper supplies the brackets.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * Uses the same two-pass reading as HomeTeam, producing the separate AwayTeam model type with
   * the same TeamFragment inside.
   */
  object AwayTeam : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on the obj(true) wrapper used at each call site here, which buffers this
      // object before AwayTeam.fromJson runs.
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      // An absent __typename makes missingField throw, so no AwayTeam is built without one.
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * Holds the two squad entries and a confirmation flag, read in one pass. Its team entries use
   * the HomeTeam1 and AwayTeam1 adapters, which spread TeamSquadFragment rather than the
   * TeamFragment used by the top-level teams.
   */
  object Squads : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Squads> {
    val RESPONSE_NAMES: List<String> = listOf(
      "homeTeam",
      "awayTeam",
      "isConfirmed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Squads {
      // The keys match the outer homeTeam and awayTeam names, but the types are HomeTeam1 and
      // AwayTeam1. Reading these with the HomeTeam adapter would parse the wrong fragment.
      var homeTeam: com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam1? = null
      var awayTeam: com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam1? = null
      var isConfirmed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because HomeTeam1.fromJson rewinds the object.
          0 -> homeTeam = HomeTeam1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> awayTeam = AwayTeam1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // A missing or null isConfirmed stays null, which is distinct from false.
          2 -> isConfirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Squads(
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        isConfirmed = isConfirmed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Squads
    ) {
      // Both team keys are always written, as JSON null when the model's entry is null.
      writer.name("homeTeam")
      HomeTeam1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.homeTeam)
      writer.name("awayTeam")
      AwayTeam1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.awayTeam)
      writer.name("isConfirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isConfirmed)
    }
  }

  /**
   * Reads a location with the same two passes as the team adapters, with LocationFragment's
   * adapter parsing the rewound object.
   */
  object Location : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Location {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, LocationFragment's adapter would start from where the __typename loop
      // left the reader rather than from the start of the object.
      reader.rewind()
      val locationFragment =
          LocationFragmentImpl_ResponseAdapter.LocationFragment.fromJson(reader, customScalarAdapters)
      // __typename is required: an absent one makes missingField throw instead of producing a
      // Location.
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Location(
        __typename = __typename ?: missingField(reader, "__typename"),
        locationFragment = locationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Location
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocationFragmentImpl_ResponseAdapter.LocationFragment.toJson(writer, customScalarAdapters,
          value.locationFragment)
    }
  }

  /**
   * Groups three roles in one pass. Each role adapter below reads its object through the same
   * RefereeFragment adapter, so only the wrapping model type differs.
   */
  object Referees : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Referees> {
    val RESPONSE_NAMES: List<String> = listOf(
      "referee",
      "assistants",
      "fourthOfficial"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Referees {
      var referee: com.apollographql.apollo.confront.data.fragment.MatchFragment.Referee? = null
      var assistants: List<com.apollographql.apollo.confront.data.fragment.MatchFragment.Assistant?>? =
          null
      var fourthOfficial: com.apollographql.apollo.confront.data.fragment.MatchFragment.FourthOfficial? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> referee = Referee.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Two levels of null are allowed: the whole list may be null, and so may each element.
          // For "assistants": [null, {...}], the result is a two-element list whose first entry is
          // null and whose second is parsed by Assistant. "assistants": null gives a null list.
          1 -> assistants =
              Assistant.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> fourthOfficial = FourthOfficial.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Referees(
        referee = referee,
        assistants = assistants,
        fourthOfficial = fourthOfficial
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Referees
    ) {
      writer.name("referee")
      Referee.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.referee)
      writer.name("assistants")
      // Writes with the same chain, so null entries go back out as JSON nulls in their positions
      // and the list length is kept.
      Assistant.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.assistants)
      writer.name("fourthOfficial")
      FourthOfficial.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.fourthOfficial)
    }
  }

  /**
   * Reads __typename, rewinds, then parses the same object with RefereeFragment's adapter; a
   * missing __typename throws through missingField after that parse.
   */
  object Referee : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Referee> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Referee {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val refereeFragment =
          RefereeFragmentImpl_ResponseAdapter.RefereeFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Referee(
        __typename = __typename ?: missingField(reader, "__typename"),
        refereeFragment = refereeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Referee
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RefereeFragmentImpl_ResponseAdapter.RefereeFragment.toJson(writer, customScalarAdapters,
          value.refereeFragment)
    }
  }

  /**
   * Called once per non-null list element. Each element is buffered separately by its own
   * obj(true) wrapper, so the rewind inside returns only to the start of that element.
   */
  object Assistant : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Assistant> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Assistant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val refereeFragment =
          RefereeFragmentImpl_ResponseAdapter.RefereeFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Assistant(
        __typename = __typename ?: missingField(reader, "__typename"),
        refereeFragment = refereeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Assistant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RefereeFragmentImpl_ResponseAdapter.RefereeFragment.toJson(writer, customScalarAdapters,
          value.refereeFragment)
    }
  }

  /**
   * Follows the same reading pattern as Referee and Assistant, producing the FourthOfficial model
   * with a RefereeFragment inside.
   */
  object FourthOfficial :
      Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.FourthOfficial> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.FourthOfficial {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val refereeFragment =
          RefereeFragmentImpl_ResponseAdapter.RefereeFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.FourthOfficial(
        __typename = __typename ?: missingField(reader, "__typename"),
        refereeFragment = refereeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.FourthOfficial
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RefereeFragmentImpl_ResponseAdapter.RefereeFragment.toJson(writer, customScalarAdapters,
          value.refereeFragment)
    }
  }

  /**
   * Reads home and away as nullable integers plus an optional penalty object in one pass. A score
   * of 0 is kept as 0, while an absent score stays null.
   */
  object Scoreboard : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Scoreboard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "home",
      "away",
      "penalty"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Scoreboard {
      var home: Int? = null
      var away: Int? = null
      var penalty: com.apollographql.apollo.confront.data.fragment.MatchFragment.Penalty? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Penalty reads in one pass, so obj() is used without buffering.
          2 -> penalty = Penalty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Scoreboard(
        home = home,
        away = away,
        penalty = penalty
      )
    }

    /**
     * Penalty is written either as a nested object or as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Scoreboard
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
      writer.name("penalty")
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }
  }

  /**
   * Both counts are nullable and independent; {"home": 4} yields home 4 and away null.
   */
  object Penalty : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Penalty> {
    val RESPONSE_NAMES: List<String> = listOf(
      "home",
      "away"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Penalty {
      var home: Int? = null
      var away: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Penalty(
        home = home,
        away = away
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Penalty
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }

  /**
   * Reads four nullable fields in one pass; the nested championshipEdition object is handed to the
   * ChampionshipEdition adapter.
   */
  object Phase : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Phase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "format",
      "championshipEdition"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Phase {
      var id: Int? = null
      var name: String? = null
      var format: String? = null
      var championshipEdition:
          com.apollographql.apollo.confront.data.fragment.MatchFragment.ChampionshipEdition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> championshipEdition = ChampionshipEdition.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Phase(
        id = id,
        name = name,
        format = format,
        championshipEdition = championshipEdition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Phase
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters,
          value.championshipEdition)
    }
  }

  /**
   * Unlike the other adapters in this file, its id and name are required. They are read with the
   * non-null IntAdapter and StringAdapter, and a name absent from the JSON makes missingField
   * throw after the loop.
   */
  object ChampionshipEdition :
      Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.ChampionshipEdition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "currentPhase",
      "championship"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.ChampionshipEdition {
      var id: Int? = null
      var name: String? = null
      var currentPhase: com.apollographql.apollo.confront.data.fragment.MatchFragment.CurrentPhase? =
          null
      var championship: com.apollographql.apollo.confront.data.fragment.MatchFragment.Championship? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no null branch, so a JSON null for id is not read as a Kotlin null, as
          // NullableIntAdapter would read it.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> currentPhase = CurrentPhase.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> championship = Championship.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both checks run after the loop in argument order, so when id and name are both absent, the
      // error names id.
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.ChampionshipEdition(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        currentPhase = currentPhase,
        championship = championship
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.ChampionshipEdition
    ) {
      writer.name("id")
      // value.id and value.name are non-null in the model, matching the non-null adapters used to
      // write them.
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPhase")
      CurrentPhase.obj().nullable().toJson(writer, customScalarAdapters,
          value.currentPhase)
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters,
          value.championship)
    }
  }

  /**
   * Has the same three nullable fields as Phase but no edition link, so nesting stops here.
   */
  object CurrentPhase :
      Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.CurrentPhase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "format"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.CurrentPhase {
      var id: Int? = null
      var name: String? = null
      var format: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.CurrentPhase(
        id = id,
        name = name,
        format = format
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.CurrentPhase
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
    }
  }

  /**
   * Ends the phase chain: two nullable fields and no nested objects.
   */
  object Championship :
      Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Championship> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Championship {
      var id: Int? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Championship(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Championship
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads __typename first and only then decides whether the TransmissionFragment fields apply.
   * Unlike the other two-pass adapters here, the second pass is conditional.
   */
  object Transmission :
      Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.Transmission> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.Transmission {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename must be known before the condition below can be tested. A missing __typename
      // therefore fails here, before any rewind, with an IllegalStateException carrying this
      // message instead of a missingField error.
      check(__typename != null) { "__typename was not found" }
      // For __typename "TRTransmission", the possibleTypes test passes and this is filled from the
      // rewound object. For any other typename, it stays null.
      var transmissionFragment: TransmissionFragment? = null
      // The fragment is only read when the concrete type matches
      if (possibleTypes("TRTransmission").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind happens only inside the branch, so for a non-matching type the reader is left
        // where the first loop stopped.
        reader.rewind()
        transmissionFragment = TransmissionFragmentImpl_ResponseAdapter.TransmissionFragment.fromJson(reader,
            customScalarAdapters)
      }
      // __typename is already known to be non-null from the check above, so no missingField
      // fallback is needed.
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.Transmission(
        __typename = __typename,
        transmissionFragment = transmissionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.Transmission
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing beyond __typename, so an object of a non-matching type
      // round-trips as just its __typename key.
      if (value.transmissionFragment != null) {
        TransmissionFragmentImpl_ResponseAdapter.TransmissionFragment.toJson(writer,
            customScalarAdapters, value.transmissionFragment)
      }
    }
  }

  /**
   * Reads the home side's squad entry in two passes; the second pass uses TeamSquadFragment's
   * adapter on the rewound object.
   */
  object HomeTeam1 : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on the obj(true) wrapper in Squads, which buffers this entry first.
      reader.rewind()
      val teamSquadFragment =
          TeamSquadFragmentImpl_ResponseAdapter.TeamSquadFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam1(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamSquadFragment = teamSquadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.HomeTeam1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamSquadFragmentImpl_ResponseAdapter.TeamSquadFragment.toJson(writer, customScalarAdapters,
          value.teamSquadFragment)
    }
  }

  /**
   * Mirrors HomeTeam1 for the away side, with the same TeamSquadFragment reading.
   */
  object AwayTeam1 : Adapter<com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teamSquadFragment =
          TeamSquadFragmentImpl_ResponseAdapter.TeamSquadFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam1(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamSquadFragment = teamSquadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchFragment.AwayTeam1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the squad fragment's fields flat into this object after __typename.
      TeamSquadFragmentImpl_ResponseAdapter.TeamSquadFragment.toJson(writer, customScalarAdapters,
          value.teamSquadFragment)
    }
  }
}
