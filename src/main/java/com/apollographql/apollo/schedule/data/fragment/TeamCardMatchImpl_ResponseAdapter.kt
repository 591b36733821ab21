/*
 * Converts the TeamCardMatch fragment and its nested selections between JSON and Kotlin model
 * objects, with one adapter object for each selection. TeamCardMatch.fromJson reads the top-level
 * fields by index and passes each nested object to a sibling adapter here. Those adapters in turn
 * hand parts of the object to the adapters of other fragments. Any adapter whose fromJson calls
 * reader.rewind() is wrapped with obj(true) where it is used, so the whole object is buffered
 * before it is read. Phase and ChampionshipEdition never rewind and use plain obj(). Each toJson
 * writes its fields in the same order as its RESPONSE_NAMES list.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.apollographql.apollo.schedule.data.type.MatchMoment
import com.apollographql.apollo.schedule.data.type.adapter.MatchMoment_ResponseAdapter

@Suppress("RemoveEmptyParenthesesFromAnnotationEntry", "UNCHECKED_CAST")
object TeamCardMatchImpl_ResponseAdapter {
  /**
   * Reads and writes a championship's id and name; both are nullable, so a missing key or a JSON
   * null leaves the property null instead of failing.
   */
  object Championship :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Championship> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are numbered
     * by that position. Reordering the names without renumbering the branches would put values
     * into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Championship {
      var id: Int? = null
      var name: String? = null
      // selectName matches keys in whatever order the JSON gives them; the loop ends at break once
      // it returns an index that no branch handles, which finishes this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Championship(
          id = id,
          name = name
      )
    }

    /**
     * Writes only the fields. The obj() wrapper at the call site opens and closes the surrounding
     * JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Championship
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Holds one nullable championship and reuses the Championship adapter for it. That adapter reads
   * no type name and never rewinds, so it is used without buffering.
   */
  object ChampionshipEdition :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.ChampionshipEdition> {
    val RESPONSE_NAMES: List<String> = listOf(
        "championship"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.ChampionshipEdition {
      var championship: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Championship? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null, so the object adapter is entered only
          // for a real object.
          0 -> championship = Championship.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.ChampionshipEdition(
          championship = championship
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.ChampionshipEdition
    ) {
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
    }
  }

  /**
   * Reads a contestant that can be more than one GraphQL type. It first reads only __typename,
   * then re-reads the same object through each fragment adapter whose type condition matches that
   * name.
   */
  object FirstContestant :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.FirstContestant> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.FirstContestant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name is required here because it decides which fragments apply; without it
      // parsing stops with an exception.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var teamCardContestantAthlete: TeamCardContestantAthlete? = null
      // Example: with __typename "Team" this check fails and the next one passes, so only
      // teamCardContestantTeam is filled and the athlete fragment stays null. A name that matches
      // neither condition leaves both fragments null and keeps only __typename.
      if (possibleTypes("Athlete").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind moves the reader back to the start of this object, so the fragment adapter sees
        // every field, including those the loop above skipped. This depends on the object being
        // buffered, which is why firstContestant is read through obj(true).
        reader.rewind()
        teamCardContestantAthlete = TeamCardContestantAthleteImpl_ResponseAdapter.TeamCardContestantAthlete.fromJson(reader, customScalarAdapters)
      }
      var teamCardContestantTeam: TeamCardContestantTeam? = null
      if (possibleTypes("Team").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        teamCardContestantTeam = TeamCardContestantTeamImpl_ResponseAdapter.TeamCardContestantTeam.fromJson(reader, customScalarAdapters)
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.FirstContestant(
          __typename = __typename,
          teamCardContestantAthlete = teamCardContestantAthlete,
          teamCardContestantTeam = teamCardContestantTeam
      )
    }

    /**
     * Writes __typename first, then lets each fragment that is present add its own fields to the
     * same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.FirstContestant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so the output carries only the fields of the fragments
      // that were parsed.
      if (value.teamCardContestantAthlete != null) {
        TeamCardContestantAthleteImpl_ResponseAdapter.TeamCardContestantAthlete.toJson(writer, customScalarAdapters, value.teamCardContestantAthlete)
      }
      if (value.teamCardContestantTeam != null) {
        TeamCardContestantTeamImpl_ResponseAdapter.TeamCardContestantTeam.toJson(writer, customScalarAdapters, value.teamCardContestantTeam)
      }
    }
  }

  /**
   * Reads a live-watch source whose fragment applies to every type, so no possibleTypes check is
   * made before it.
   */
  object LiveWatchSource :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.LiveWatchSource> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.LiveWatchSource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read in every case, and rewinding is needed for the same reason as in the
      // contestant adapters. The call site must therefore buffer this object as well.
      reader.rewind()
      val teamCardLiveSource = TeamCardLiveSourceImpl_ResponseAdapter.TeamCardLiveSource.fromJson(reader, customScalarAdapters)
      // missingField is reached only after the fragment has been parsed, so any exception from the
      // fragment adapter comes before the missing-type-name error.
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.LiveWatchSource(
          __typename = __typename ?: missingField(reader, "__typename"),
          teamCardLiveSource = teamCardLiveSource
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.LiveWatchSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamCardLiveSourceImpl_ResponseAdapter.TeamCardLiveSource.toJson(writer, customScalarAdapters, value.teamCardLiveSource)
    }
  }

  /**
   * Holds one nullable championship edition. It never rewinds, so its call site uses unbuffered
   * obj().
   */
  object Phase : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Phase> {
    val RESPONSE_NAMES: List<String> = listOf(
        "championshipEdition"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Phase {
      var championshipEdition: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.ChampionshipEdition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> championshipEdition = ChampionshipEdition.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Phase(
          championshipEdition = championshipEdition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Phase
    ) {
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters, value.championshipEdition)
    }
  }

  /**
   * Follows the same pattern as LiveWatchSource: it reads the type name, rewinds, and always
   * parses the scoreboard fragment from the same object.
   */
  object Scoreboard :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Scoreboard> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Scoreboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffering that obj(true) gives at the scoreboard call site in
      // TeamCardMatch.fromJson.
      reader.rewind()
      val teamCardScoreboard = TeamCardScoreboardImpl_ResponseAdapter.TeamCardScoreboard.fromJson(reader, customScalarAdapters)
      // The type name is checked only after the fragment read, so a missing __typename is reported
      // last.
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Scoreboard(
          __typename = __typename ?: missingField(reader, "__typename"),
          teamCardScoreboard = teamCardScoreboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Scoreboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamCardScoreboardImpl_ResponseAdapter.TeamCardScoreboard.toJson(writer, customScalarAdapters, value.teamCardScoreboard)
    }
  }

  /**
   * Uses the same type-dispatch logic as FirstContestant with the same two possible types; a
   * change to one is normally mirrored in the other.
   */
  object SecondContestant :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.SecondContestant> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.SecondContestant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Stops parsing, as in FirstContestant, because the fragment choice below needs the type
      // name.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var teamCardContestantAthlete: TeamCardContestantAthlete? = null
      // Each condition is tested on its own, so more than one fragment could be filled if both
      // conditions accepted the same name.
      if (possibleTypes("Athlete").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        teamCardContestantAthlete = TeamCardContestantAthleteImpl_ResponseAdapter.TeamCardContestantAthlete.fromJson(reader, customScalarAdapters)
      }
      var teamCardContestantTeam: TeamCardContestantTeam? = null
      if (possibleTypes("Team").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        teamCardContestantTeam = TeamCardContestantTeamImpl_ResponseAdapter.TeamCardContestantTeam.fromJson(reader, customScalarAdapters)
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.SecondContestant(
          __typename = __typename,
          teamCardContestantAthlete = teamCardContestantAthlete,
          teamCardContestantTeam = teamCardContestantTeam
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.SecondContestant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.teamCardContestantAthlete != null) {
        TeamCardContestantAthleteImpl_ResponseAdapter.TeamCardContestantAthlete.toJson(writer, customScalarAdapters, value.teamCardContestantAthlete)
      }
      if (value.teamCardContestantTeam != null) {
        TeamCardContestantTeamImpl_ResponseAdapter.TeamCardContestantTeam.toJson(writer, customScalarAdapters, value.teamCardContestantTeam)
      }
    }
  }

  /**
   * Root adapter for the fragment. It maps the ten top-level fields and sends each nested object
   * to one of the sibling adapters above.
   */
  object TeamCardMatch : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch> {
    /**
     * These ten names give indices 0 to 9, which match the branches in fromJson one for one.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "moment",
        "startHour",
        "startDate",
        "firstContestant",
        "secondContestant",
        "phase",
        "scoreboard",
        "transmission",
        "liveWatchSources"
    )

    /**
     * Every top-level field is nullable and none is checked with missingField, so an empty JSON
     * object yields a model with all ten properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch {
      var id: Int? = null
      var moment: MatchMoment? = null
      var startHour: String? = null
      var startDate: String? = null
      var firstContestant: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.FirstContestant? = null
      var secondContestant: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.SecondContestant? = null
      var phase: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Phase? = null
      var scoreboard: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Scoreboard? = null
      var transmission: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Transmission? = null
      var liveWatchSources: List<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.LiveWatchSource?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter comes from MatchMoment_ResponseAdapter. nullable() lets a JSON null
          // become a null moment.
          1 -> moment = MatchMoment_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object because FirstContestant.fromJson calls rewind. Second
          // contestant, scoreboard, transmission and live sources are buffered for the same
          // reason, while phase is not.
          4 -> firstContestant = FirstContestant.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> secondContestant = SecondContestant.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          6 -> phase = Phase.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> scoreboard = Scoreboard.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> transmission = Transmission.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Read the chain from the inside out: each element is a buffered LiveWatchSource object
          // that may be null, the elements form a list, and the list itself may be null. For
          // example, JSON [null, {...}] yields a two-element list whose first element is null.
          9 -> liveWatchSources =
              LiveWatchSource.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch(
          id = id,
          moment = moment,
          startHour = startHour,
          startDate = startDate,
          firstContestant = firstContestant,
          secondContestant = secondContestant,
          phase = phase,
          scoreboard = scoreboard,
          transmission = transmission,
          liveWatchSources = liveWatchSources
      )
    }

    /**
     * Writes all ten fields in RESPONSE_NAMES order, with null values written through the nullable
     * wrappers. Each adapter chain must match the one fromJson uses, so the written JSON can be
     * read back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("moment")
      MatchMoment_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.moment)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("firstContestant")
      FirstContestant.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstContestant)
      writer.name("secondContestant")
      SecondContestant.obj(true).nullable().toJson(writer, customScalarAdapters, value.secondContestant)
      writer.name("phase")
      Phase.obj().nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("scoreboard")
      Scoreboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.scoreboard)
      writer.name("transmission")
      Transmission.obj(true).nullable().toJson(writer, customScalarAdapters, value.transmission)
      writer.name("liveWatchSources")
      // Uses the same adapter chain as fromJson, so each null element of the list is written as a
      // JSON null.
      LiveWatchSource.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.liveWatchSources)
    }
  }

  /**
   * Follows the type-dispatch pattern with a single candidate type, so the transmission fragment
   * is filled only when the type name matches.
   */
  object Transmission :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Transmission> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Transmission {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when the type name is absent, because the check below cannot be evaluated without
      // it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var teamCardTransmission: TeamCardTransmission? = null
      // Example: __typename "TRTransmission" fills teamCardTransmission; any other name leaves it
      // null, and only __typename is kept.
      if (possibleTypes("TRTransmission").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        teamCardTransmission = TeamCardTransmissionImpl_ResponseAdapter.TeamCardTransmission.fromJson(reader, customScalarAdapters)
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Transmission(
          __typename = __typename,
          teamCardTransmission = teamCardTransmission
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardMatch.Transmission
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, only __typename is written, which matches what fromJson
      // produces for a type that did not match.
      if (value.teamCardTransmission != null) {
        TeamCardTransmissionImpl_ResponseAdapter.TeamCardTransmission.toJson(writer, customScalarAdapters, value.teamCardTransmission)
      }
    }
  }
}
