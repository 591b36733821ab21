/*
 * Converts the match-info GraphQL fragment between JSON and the MatchInfo model tree, with one
 * adapter object for each nested selection. MatchInfo.fromJson walks the top-level keys and passes
 * each sub-object to the adapter for its type. Each of those adapters is wrapped by obj(), which
 * consumes the surrounding braces, and by nullable(), which accepts a JSON null. Phase leads down
 * to ChampionshipEdition and then Championship, and Scoreboard leads to Penalty. HomeTeam,
 * AwayTeam and Transmission first read __typename and then rewind the same object so a second
 * adapter can read it again, which is why their parent wraps them with obj(true).
 */
package com.apollographql.apollo.widgets.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.widgets.type.MatchMoment
import com.apollographql.apollo.widgets.type.adapter.MatchMoment_ResponseAdapter

@StabilityInferred(parameters = 1)
object MatchInfoImpl_ResponseAdapter {

  const val stable = 0

  /**
   * Adapter for the away-team object. Its fields come partly from its own __typename and partly
   * from the team-data fragment, which is read over the same JSON object.
   */
  @StabilityInferred(parameters = 0)
  object AwayTeam : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.AwayTeam> {
    /**
     * Reads one object in two passes. The loop picks out __typename, reader.rewind() goes back to
     * the object's first key, and TeamData.fromJson then reads the fragment's fields from the
     * start. The rewind relies on MatchInfo wrapping this adapter with obj(true), as it does for
     * every adapter in this file that calls rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.AwayTeam {
      var __typename: String? = null
      while (true) {
        // selectName returns the index of the matched key in RESPONSE_NAMES, so the branch numbers
        // must follow that list's order. Any other result ends the loop, and fields whose keys
        // never appeared stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teamData = TeamDataImpl_ResponseAdapter.TeamData.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.widgets.fragment.MatchInfo.AwayTeam(
          __typename = __typename ?: missingField(reader, "__typename"),
          teamData = teamData
      )
    }

    /**
     * Writes __typename, then lets TeamData.toJson append its fields to the same open object. The
     * output is one flat object, matching how fromJson reads it. The enclosing braces come from
     * the obj(true) wrapper in MatchInfo.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.AwayTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamDataImpl_ResponseAdapter.TeamData.toJson(writer, customScalarAdapters, value.teamData)
    }

    const val stable = 8

    /**
     * Lists only the keys this adapter reads itself; the team-data fragment's keys are left to
     * TeamData on the rewound pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  }

  /**
   * Adapter for the championship names. Both fields are nullable, so an object with neither key
   * yields a Championship with two nulls rather than an error.
   */
  @StabilityInferred(parameters = 0)
  object Championship : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.Championship> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.Championship {
      var popularName: String? = null
      var alternativeName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key appears twice, each match reassigns the variable, so the last occurrence
          // wins.
          0 -> popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alternativeName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo.Championship(
          popularName = popularName,
          alternativeName = alternativeName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.Championship
    ) {
      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("alternativeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeName)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "popularName",
        "alternativeName"
    )
  }

  /**
   * Adapter for the edition wrapper, reached from Phase and holding the nested championship.
   */
  @StabilityInferred(parameters = 0)
  object ChampionshipEdition :
      Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.ChampionshipEdition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.ChampionshipEdition {
      var championship: com.apollographql.apollo.widgets.fragment.MatchInfo.Championship? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces before delegating to Championship.
          // nullable() lets a JSON null for this key produce a null field.
          0 -> championship =
              Championship.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo.ChampionshipEdition(
          championship = championship
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.ChampionshipEdition
    ) {
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters,
          value.championship)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "championship"
    )
  }

  /**
   * Adapter for the home team, with the same flow as AwayTeam: a __typename pass, a rewind, then a
   * TeamData pass over the same object.
   */
  @StabilityInferred(parameters = 0)
  object HomeTeam : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.HomeTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.HomeTeam {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding here depends on the buffered HomeTeam.obj(true) wrapper that MatchInfo uses.
      reader.rewind()
      val teamData = TeamDataImpl_ResponseAdapter.TeamData.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.widgets.fragment.MatchInfo.HomeTeam(
          __typename = __typename ?: missingField(reader, "__typename"),
          teamData = teamData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.HomeTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamDataImpl_ResponseAdapter.TeamData.toJson(writer, customScalarAdapters, value.teamData)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  }

  /**
   * Root adapter for the fragment. Each of its eight fields is optional and stays null when its
   * key is absent.
   */
  @StabilityInferred(parameters = 0)
  object MatchInfo : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo {
      var phase: com.apollographql.apollo.widgets.fragment.MatchInfo.Phase? = null
      var startDate: String? = null
      var startHour: String? = null
      var moment: MatchMoment? = null
      var homeTeam: com.apollographql.apollo.widgets.fragment.MatchInfo.HomeTeam? = null
      var awayTeam: com.apollographql.apollo.widgets.fragment.MatchInfo.AwayTeam? = null
      var scoreboard: com.apollographql.apollo.widgets.fragment.MatchInfo.Scoreboard? = null
      var transmission: com.apollographql.apollo.widgets.fragment.MatchInfo.Transmission? = null
      // Example: for {"startDate":"x","scoreboard":{"home":2,"away":1}}, the loop matches index 1
      // and then index 6. Scoreboard reads home=2 and away=1 and leaves penalty null. At the
      // object's end no index matches, so the loop breaks with the other six fields still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phase = Phase.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The moment value is read by its type adapter directly, without obj(), so it is not
          // treated as a nested JSON object here.
          3 -> moment = MatchMoment_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // These three fields use obj(true) because their adapters' fromJson methods call
          // reader.rewind(); the other object fields need no buffering and use obj().
          4 -> homeTeam =
              HomeTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> awayTeam =
              AwayTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> scoreboard =
              Scoreboard.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> transmission =
              Transmission.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo(
          phase = phase,
          startDate = startDate,
          startHour = startHour,
          moment = moment,
          homeTeam = homeTeam,
          awayTeam = awayTeam,
          scoreboard = scoreboard,
          transmission = transmission
      )
    }

    /**
     * Writes all eight keys every time, in the order fromJson lists them. Absent values are
     * emitted as null through nullable(), so a round trip keeps nulls explicit instead of dropping
     * keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo
    ) {
      writer.name("phase")
      Phase.obj().nullable().toJson(writer, customScalarAdapters, value.phase)

      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)

      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)

      writer.name("moment")
      MatchMoment_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.moment)

      writer.name("homeTeam")
      HomeTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.homeTeam)

      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeam)

      writer.name("scoreboard")
      Scoreboard.obj().nullable().toJson(writer, customScalarAdapters, value.scoreboard)

      writer.name("transmission")
      Transmission.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.transmission)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "phase",
        "startDate",
        "startHour",
        "moment",
        "homeTeam",
        "awayTeam",
        "scoreboard",
        "transmission"
    )
  }

  /**
   * Adapter for the inline fragment on TRTransmission, holding only the url. Transmission.fromJson
   * calls it only after the type check passes.
   */
  @StabilityInferred(parameters = 0)
  object OnTRTransmission :
      Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.OnTRTransmission> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.OnTRTransmission {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo.OnTRTransmission(
          url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.OnTRTransmission
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "url"
    )
  }

  /**
   * Adapter for the penalty counts inside a scoreboard; both counts are nullable ints.
   */
  @StabilityInferred(parameters = 0)
  object Penalty : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.Penalty> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.Penalty {
      var home: Int? = null
      var away: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo.Penalty(
          home = home,
          away = away
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.Penalty
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "home",
        "away"
    )
  }

  /**
   * Adapter for the match phase. Its single child leads to ChampionshipEdition and then to
   * Championship.
   */
  @StabilityInferred(parameters = 0)
  object Phase : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.Phase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.Phase {
      var championshipEdition: com.apollographql.apollo.widgets.fragment.MatchInfo.ChampionshipEdition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> championshipEdition =
              ChampionshipEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo.Phase(
          championshipEdition = championshipEdition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.Phase
    ) {
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters,
          value.championshipEdition)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "championshipEdition"
    )
  }

  /**
   * Adapter for the score. home and away are nullable ints, and the penalty sub-object is
   * optional, so a scoreboard without a penalty key has penalty null.
   */
  @StabilityInferred(parameters = 0)
  object Scoreboard : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.Scoreboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.Scoreboard {
      var home: Int? = null
      var away: Int? = null
      var penalty: com.apollographql.apollo.widgets.fragment.MatchInfo.Penalty? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> penalty = Penalty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.widgets.fragment.MatchInfo.Scoreboard(
          home = home,
          away = away,
          penalty = penalty
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.Scoreboard
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)

      writer.name("penalty")
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }

    const val stable = 8

    val RESPONSE_NAMES: List<String> = listOf(
        "home",
        "away",
        "penalty"
    )
  }

  /**
   * Adapter for a polymorphic transmission whose extra data depends on its concrete type, named by
   * __typename.
   */
  @StabilityInferred(parameters = 0)
  object Transmission : Adapter<com.apollographql.apollo.widgets.fragment.MatchInfo.Transmission> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.widgets.fragment.MatchInfo.Transmission {
      var onTRTransmission: com.apollographql.apollo.widgets.fragment.MatchInfo.OnTRTransmission? = null
      var __typename: String? = null
      // This pass collects only __typename. The url belongs to the inline fragment and is read in
      // a second pass if the type matches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the key is missing, so no code
      // past this point sees a null typename.
      check(__typename != null) {
        "__typename was not found"
      }
      // Only read the inline fragment when the concrete type matches
      if (possibleTypes("TRTransmission").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Worked case: a __typename of "TRTransmission" makes evaluate return true, so the reader
        // goes back to the object's first key and OnTRTransmission picks out url. Any other
        // typename skips this block and leaves onTRTransmission null.
        reader.rewind()
        onTRTransmission = OnTRTransmission.fromJson(reader, customScalarAdapters)
      }

      // __typename is smart-cast to non-null here by the preceding check, so it can be passed as a
      // non-null String.
      return com.apollographql.apollo.widgets.fragment.MatchInfo.Transmission(
          __typename = __typename,
          onTRTransmission = onTRTransmission
      )
    }

    /**
     * Mirrors the read: __typename comes first, then the fragment's url is added to the same
     * object only when the fragment was present. A transmission of another type is written with
     * __typename alone.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.widgets.fragment.MatchInfo.Transmission
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onTRTransmission != null) {
        OnTRTransmission.toJson(writer, customScalarAdapters, value.onTRTransmission)
      }
    }

    const val stable = 8

    /**
     * Only __typename is listed. selectName passes over the unlisted url on the first pass, and
     * OnTRTransmission reads it after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  }
}
