/*
 * Converts the MatchData fragment between JSON and its Kotlin model, in both directions. The
 * MatchData adapter reads the top-level match fields by their position in its RESPONSE_NAMES list.
 * It hands each nested object to an inner adapter wrapped with obj(true), which buffers that
 * object so it can be read more than once. Each inner adapter first picks out __typename, then
 * rewinds and lets the ChampionshipData, ScoreboardData, LiveWatchSourcesData, ContestantAthlete,
 * ContestantTeam or TransmissionData fragment adapters read the same object again. Writing mirrors
 * this: the inner adapters emit __typename and let the fragment adapters add their fields into the
 * same JSON object.
 */
package com.apollographql.apollo.schedule.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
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
import com.apollographql.apollo.schedule.data.type.WinnerResult
import com.apollographql.apollo.schedule.data.type.adapter.MatchMoment_ResponseAdapter
import com.apollographql.apollo.schedule.data.type.adapter.WinnerResult_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
@StabilityInferred(parameters = 1)
public object MatchDataImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object Phase : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData.Phase> {
    /**
     * Scans the object for __typename, then rewinds and parses the whole object a second time with
     * the championship fragment adapter. The rewind needs a reader that can go back, which the
     * obj(true) wrapping in MatchData supplies.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.MatchData.Phase {
      var __typename: String? = null
      // selectName returns the position of the next key found in RESPONSE_NAMES, so 0 means
      // __typename; the else branch ends the loop once no listed key is left.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same JSON object, so read it again from the start
      reader.rewind()
      val championshipData = ChampionshipDataImpl_ResponseAdapter.ChampionshipData.fromJson(reader,
          customScalarAdapters)
      // missingField does not return, which is what lets __typename be passed below as a non-null
      // String. The check runs after the fragment read, so an error inside the fragment surfaces
      // before a missing __typename does.
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.schedule.data.fragment.MatchData.Phase(
        __typename = __typename,
        championshipData = championshipData
      )
    }

    /**
     * Writes no braces itself; the caller's obj wrapper opens the object, so __typename and the
     * championship fields end up as siblings in one JSON object rather than nested.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData.Phase,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ChampionshipDataImpl_ResponseAdapter.ChampionshipData.toJson(writer, customScalarAdapters,
          value.championshipData)
    }

    /**
     * Only __typename is read directly here; a name's index in this list is the number matched in
     * the when branch of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  public object Scoreboard : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData.Scoreboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.MatchData.Scoreboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind, the fragment adapter would start where the loop stopped, after the
      // keys already scanned, and would not see the fields it needs.
      reader.rewind()
      val scoreboardData = ScoreboardDataImpl_ResponseAdapter.ScoreboardData.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.schedule.data.fragment.MatchData.Scoreboard(
        __typename = __typename,
        scoreboardData = scoreboardData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData.Scoreboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ScoreboardDataImpl_ResponseAdapter.ScoreboardData.toJson(writer, customScalarAdapters,
          value.scoreboardData)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  public object FirstContestant : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData.FirstContestant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchData.FirstContestant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be known before a fragment can be chosen, so its absence stops parsing
      // here with IllegalStateException rather than through missingField.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      var contestantAthlete: ContestantAthlete? = null
      var contestantTeam: ContestantTeam? = null

      // Only the fragment matching the concrete type is read
      if (possibleTypes("Athlete").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each branch rewinds on its own, so each fragment adapter starts from the first key of
        // the object.
        reader.rewind()
        contestantAthlete =
            ContestantAthleteImpl_ResponseAdapter.ContestantAthlete.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("Team").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        contestantTeam = ContestantTeamImpl_ResponseAdapter.ContestantTeam.fromJson(reader,
            customScalarAdapters)
      }


      // A null fragment field here means the type did not match, not that the JSON lacked those
      // fields.
      return com.apollographql.apollo.schedule.data.fragment.MatchData.FirstContestant(
        __typename = __typename,
        contestantAthlete = contestantAthlete,
        contestantTeam = contestantTeam
      )
    }

    /**
     * Writes __typename and then only the fragments that are present, so a value with both
     * fragments null becomes an object holding __typename alone.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData.FirstContestant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.contestantAthlete != null) {
        ContestantAthleteImpl_ResponseAdapter.ContestantAthlete.toJson(writer, customScalarAdapters,
            value.contestantAthlete)
      }
      if (value.contestantTeam != null) {
        ContestantTeamImpl_ResponseAdapter.ContestantTeam.toJson(writer, customScalarAdapters,
            value.contestantTeam)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  public object SecondContestant : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData.SecondContestant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchData.SecondContestant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")

      var contestantAthlete: ContestantAthlete? = null
      var contestantTeam: ContestantTeam? = null

      if (possibleTypes("Athlete").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        contestantAthlete =
            ContestantAthleteImpl_ResponseAdapter.ContestantAthlete.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("Team").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        contestantTeam = ContestantTeamImpl_ResponseAdapter.ContestantTeam.fromJson(reader,
            customScalarAdapters)
      }


      return com.apollographql.apollo.schedule.data.fragment.MatchData.SecondContestant(
        __typename = __typename,
        contestantAthlete = contestantAthlete,
        contestantTeam = contestantTeam
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData.SecondContestant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.contestantAthlete != null) {
        ContestantAthleteImpl_ResponseAdapter.ContestantAthlete.toJson(writer, customScalarAdapters,
            value.contestantAthlete)
      }
      if (value.contestantTeam != null) {
        ContestantTeamImpl_ResponseAdapter.ContestantTeam.toJson(writer, customScalarAdapters,
            value.contestantTeam)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  public object LiveWatchSource : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData.LiveWatchSource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.MatchData.LiveWatchSource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val liveWatchSourcesData =
          LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.schedule.data.fragment.MatchData.LiveWatchSource(
        __typename = __typename,
        liveWatchSourcesData = liveWatchSourcesData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData.LiveWatchSource,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.toJson(writer,
          customScalarAdapters, value.liveWatchSourcesData)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  public object Transmission : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData.Transmission> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.MatchData.Transmission {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")

      var transmissionData: TransmissionData? = null

      if (possibleTypes("TRTransmission").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        transmissionData =
            TransmissionDataImpl_ResponseAdapter.TransmissionData.fromJson(reader,
            customScalarAdapters)
      }


      return com.apollographql.apollo.schedule.data.fragment.MatchData.Transmission(
        __typename = __typename,
        transmissionData = transmissionData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData.Transmission,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null transmissionData writes __typename alone, which matches what fromJson builds for a
      // type that is not TRTransmission.
      if (value.transmissionData != null) {
        TransmissionDataImpl_ResponseAdapter.TransmissionData.toJson(writer, customScalarAdapters,
            value.transmissionData)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  public object MatchData : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchData> {
    /**
     * Keys are matched by position in RESPONSE_NAMES, and a key absent from the JSON leaves its
     * variable null; nothing here reports a missing field. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.MatchData {
      var id: Int? = null
      var moment: MatchMoment? = null
      var startHour: String? = null
      var firstContestant: com.apollographql.apollo.schedule.data.fragment.MatchData.FirstContestant? = null
      var secondContestant: com.apollographql.apollo.schedule.data.fragment.MatchData.SecondContestant? = null
      var result: WinnerResult? = null
      var phase: com.apollographql.apollo.schedule.data.fragment.MatchData.Phase? = null
      var scoreboard: com.apollographql.apollo.schedule.data.fragment.MatchData.Scoreboard? = null
      var transmission: com.apollographql.apollo.schedule.data.fragment.MatchData.Transmission? = null
      var liveWatchSources: List<com.apollographql.apollo.schedule.data.fragment.MatchData.LiveWatchSource?>? = null

      while (true) {
        // Branch numbers must follow the order of RESPONSE_NAMES. Reordering that list without the
        // branches would feed one key's value to another key's adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> moment = MatchMoment_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so the inner adapter can rewind it, and nullable()
          // turns a JSON null into a null contestant without calling FirstContestant.
          3 -> firstContestant = FirstContestant.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> secondContestant = SecondContestant.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> result = WinnerResult_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> phase = Phase.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> scoreboard = Scoreboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> transmission = Transmission.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The wrappers compose from the inside out: each element may be null, and so may the
          // list itself. For example, [null, {...}] yields a two-item list whose first item is
          // null, while a JSON null yields a null list.
          9 -> liveWatchSources = LiveWatchSource.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.schedule.data.fragment.MatchData(
        id = id,
        moment = moment,
        startHour = startHour,
        firstContestant = firstContestant,
        secondContestant = secondContestant,
        result = result,
        phase = phase,
        scoreboard = scoreboard,
        transmission = transmission,
        liveWatchSources = liveWatchSources
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order and writes JSON null for null values rather than
     * leaving the key out; the surrounding braces come from the caller. The same
     * obj(true).nullable() wrappers as in fromJson open and close each nested object around the
     * inner adapters' flattened output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchData,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("moment")
      MatchMoment_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.moment)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("firstContestant")
      FirstContestant.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstContestant)
      writer.name("secondContestant")
      SecondContestant.obj(true).nullable().toJson(writer, customScalarAdapters, value.secondContestant)
      writer.name("result")
      WinnerResult_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
      writer.name("phase")
      Phase.obj(true).nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("scoreboard")
      Scoreboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.scoreboard)
      writer.name("transmission")
      Transmission.obj(true).nullable().toJson(writer, customScalarAdapters, value.transmission)
      writer.name("liveWatchSources")
      LiveWatchSource.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.liveWatchSources)
    }

    /**
     * selectName uses this list in fromJson; each name's position is the index the when branches
     * expect, from 0 for id through 9 for liveWatchSources.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "moment", "startHour", "firstContestant",
        "secondContestant", "result", "phase", "scoreboard", "transmission", "liveWatchSources")
  }
}
