/*
 * Converts the MatchFields fragment and each object nested in it between JSON and Kotlin values,
 * with one adapter per selection level. MatchFields.fromJson hands each nested key to the adapter
 * of that sub-object. The team, scoreboard, penalty and transmission adapters read their own keys
 * first, then rewind and pass the same JSON object to another fragment adapter. Those adapters are
 * wrapped with obj(true), which buffers the object so that the rewind can replay it. On the way
 * out, every toJson writes its keys in a fixed order, including null values, and fragment fields
 * go into the enclosing object.
 */
package com.apollographql.apollo.schedule.fragment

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
import com.apollographql.apollo.schedule.type.MatchMoment
import com.apollographql.apollo.schedule.type.adapter.MatchMoment_ResponseAdapter

object MatchFieldsImpl_ResponseAdapter {
  object MatchFields : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields> {
    /**
     * The position of each name is the index that fromJson's when branches on, so reordering or
     * inserting names without renumbering the branches sends values to the wrong fields. For
     * example, "moment" sits at index 3, so a "moment" key is decoded by the MatchMoment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "startDate",
      "startHour",
      "moment",
      "phase",
      "round",
      "homeTeam",
      "awayTeam",
      "winner",
      "scoreboard",
      "transmission"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields {
      // Each field starts as null and stays null when its key never appears. Only __typename is
      // checked as required when the result is built.
      var __typename: String? = null
      var startDate: String? = null
      var startHour: String? = null
      var moment: MatchMoment? = null
      var phase: com.apollographql.apollo.schedule.fragment.MatchFields.Phase? = null
      var round: Int? = null
      var homeTeam: com.apollographql.apollo.schedule.fragment.MatchFields.HomeTeam? = null
      var awayTeam: com.apollographql.apollo.schedule.fragment.MatchFields.AwayTeam? = null
      var winner: com.apollographql.apollo.schedule.fragment.MatchFields.Winner? = null
      var scoreboard: com.apollographql.apollo.schedule.fragment.MatchFields.Scoreboard? = null
      var transmission: com.apollographql.apollo.schedule.fragment.MatchFields.Transmission? = null

      // The loop keeps pulling keys until selectName gives a result that matches no branch. If a
      // key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> moment = MatchMoment_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Phase is wrapped with plain obj() and not obj(true), because Phase.fromJson never
          // rewinds and so needs no buffered copy.
          4 -> phase = Phase.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> round = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the team object so that HomeTeam.fromJson can call rewind() and read
          // it a second time for TeamFields. The same holds for the awayTeam, winner, scoreboard
          // and transmission branches below. Dropping the true would leave those rewinds with
          // nothing to replay.
          6 -> homeTeam = HomeTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> awayTeam = AwayTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> winner = Winner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> scoreboard = Scoreboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> transmission = Transmission.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null __typename reaches missingField, which throws. This means a response without
      // __typename fails, while every other field may be absent or null.
      return com.apollographql.apollo.schedule.fragment.MatchFields(
        __typename = __typename ?: missingField(reader, "__typename"),
        startDate = startDate,
        startHour = startHour,
        moment = moment,
        phase = phase,
        round = round,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        winner = winner,
        scoreboard = scoreboard,
        transmission = transmission
      )
    }

    /**
     * Writes only name and value pairs and does not open or close the surrounding JSON object
     * itself. Null fields are still written, so the output always carries all eleven keys in this
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("moment")
      MatchMoment_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.moment)
      writer.name("phase")
      // The obj() wrapper opens and closes a nested object around Phase.toJson's pairs, and
      // nullable() writes a JSON null when value.phase is null.
      Phase.obj().nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("round")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.round)
      writer.name("homeTeam")
      HomeTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.homeTeam)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeam)
      writer.name("winner")
      Winner.obj(true).nullable().toJson(writer, customScalarAdapters, value.winner)
      writer.name("scoreboard")
      Scoreboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.scoreboard)
      writer.name("transmission")
      Transmission.obj(true).nullable().toJson(writer, customScalarAdapters, value.transmission)
    }
  }

  /**
   * Adapter for the phase object. It has no fragment spreads, so it reads in a single pass with no
   * rewind.
   */
  object Phase : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.Phase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "name",
      "format",
      "type",
      "championshipEdition"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.Phase {
      var __typename: String? = null
      var name: String? = null
      var format: String? = null
      var type: String? = null
      // Holds the nested edition object when it is present, and stays null when the key is missing
      // or null.
      var championshipEdition: com.apollographql.apollo.schedule.fragment.MatchFields.ChampionshipEdition? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> championshipEdition = ChampionshipEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required here, so {"__typename":"Phase"} alone builds a Phase whose
      // other four fields are null.
      return com.apollographql.apollo.schedule.fragment.MatchFields.Phase(
        __typename = __typename ?: missingField(reader, "__typename"),
        name = name,
        format = format,
        type = type,
        championshipEdition = championshipEdition
      )
    }

    /**
     * Mirrors fromJson's key order and always writes all five keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.Phase) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters, value.championshipEdition)
    }
  }

  /**
   * Unlike Phase, this level makes name required and has no __typename.
   */
  object ChampionshipEdition : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.ChampionshipEdition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "championship"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.ChampionshipEdition {
      var name: String? = null
      var championship: com.apollographql.apollo.schedule.fragment.MatchFields.Championship? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name uses the non-null StringAdapter, so a JSON null here is rejected instead of
          // becoming a null field.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> championship = Championship.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"championship":null} has no name, so missingField throws and the parse
      // fails.
      return com.apollographql.apollo.schedule.fragment.MatchFields.ChampionshipEdition(
        name = name ?: missingField(reader, "name"),
        championship = championship
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.ChampionshipEdition) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
    }
  }

  /**
   * A single optional field means that even an empty object {} decodes, giving Championship(name =
   * null).
   */
  object Championship : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.Championship> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.Championship {
      var name: String? = null
      // The labelled break leaves the while loop, the same as the unlabelled breaks in the other
      // adapters.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.fragment.MatchFields.Championship(
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.Championship) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the team object in two passes: first its own __typename, then the whole object again
   * through TeamFields.
   */
  object HomeTeam : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.HomeTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.HomeTeam {
      var __typename: String? = null

      // In this pass only __typename is taken. The keys that TeamFields needs are read after the
      // rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // TeamFields reads from the start of the same buffered object, so it sees the same keys. A
      // missing __typename is only reported after this second pass has finished.
      val teamFields = TeamFieldsImpl_ResponseAdapter.TeamFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.fragment.MatchFields.HomeTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFields = teamFields
      )
    }

    /**
     * TeamFields writes its pairs straight after __typename without a nested object, so the
     * fragment's fields share one JSON object with __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.HomeTeam) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFieldsImpl_ResponseAdapter.TeamFields.toJson(writer, customScalarAdapters, value.teamFields)
    }
  }

  /**
   * Same two-pass structure as HomeTeam, used for the awayTeam key.
   */
  object AwayTeam : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.AwayTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.AwayTeam {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind needs the obj(true) buffering applied at the awayTeam branch of
      // MatchFields.fromJson.
      reader.rewind()
      val teamFields = TeamFieldsImpl_ResponseAdapter.TeamFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.fragment.MatchFields.AwayTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFields = teamFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.AwayTeam) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFieldsImpl_ResponseAdapter.TeamFields.toJson(writer, customScalarAdapters, value.teamFields)
    }
  }

  /**
   * Same two-pass structure as HomeTeam, used for the winner key.
   */
  object Winner : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.Winner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.Winner {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind needs the buffered wrapper from the winner branch of MatchFields.fromJson.
      reader.rewind()
      val teamFields = TeamFieldsImpl_ResponseAdapter.TeamFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.fragment.MatchFields.Winner(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFields = teamFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.Winner) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFieldsImpl_ResponseAdapter.TeamFields.toJson(writer, customScalarAdapters, value.teamFields)
    }
  }

  /**
   * Takes __typename and penalty in the first pass. All remaining scoreboard data comes from
   * ScoreboardFields after the rewind.
   */
  object Scoreboard : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.Scoreboard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "penalty"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.Scoreboard {
      var __typename: String? = null
      var penalty: com.apollographql.apollo.schedule.fragment.MatchFields.Penalty? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Penalty is buffered too, because Penalty.fromJson rewinds to read PenaltyFields.
          1 -> penalty = Penalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the whole scoreboard object, including the penalty key, for ScoreboardFields.
      reader.rewind()
      val scoreboardFields = ScoreboardFieldsImpl_ResponseAdapter.ScoreboardFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.fragment.MatchFields.Scoreboard(
        __typename = __typename ?: missingField(reader, "__typename"),
        penalty = penalty,
        scoreboardFields = scoreboardFields
      )
    }

    /**
     * Writes __typename and penalty first. ScoreboardFields then adds its own pairs into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.Scoreboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("penalty")
      Penalty.obj(true).nullable().toJson(writer, customScalarAdapters, value.penalty)
      ScoreboardFieldsImpl_ResponseAdapter.ScoreboardFields.toJson(writer, customScalarAdapters, value.scoreboardFields)
    }
  }

  /**
   * Two-pass adapter like HomeTeam, with PenaltyFields as the fragment read after the rewind.
   */
  object Penalty : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.Penalty> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.Penalty {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This relies on the obj(true) wrapping in Scoreboard's penalty branch.
      reader.rewind()
      val penaltyFields = PenaltyFieldsImpl_ResponseAdapter.PenaltyFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.fragment.MatchFields.Penalty(
        __typename = __typename ?: missingField(reader, "__typename"),
        penaltyFields = penaltyFields
      )
    }

    /**
     * PenaltyFields' pairs follow __typename inside the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.Penalty) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PenaltyFieldsImpl_ResponseAdapter.PenaltyFields.toJson(writer, customScalarAdapters, value.penaltyFields)
    }
  }

  /**
   * Unlike the other fragment holders, the fragment here is read only for one concrete type. For
   * every other type, the result carries just __typename.
   */
  object Transmission : Adapter<com.apollographql.apollo.schedule.fragment.MatchFields.Transmission> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.fragment.MatchFields.Transmission {
      // This stays null unless the type test below passes.
      var trFields: TrFields? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename is absent. It also lets the compiler
      // treat __typename as non-null for the evaluate call and the constructor.
      check(__typename != null) {
        "__typename was not found"
      }
      // TrFields is only read when the concrete type is TRTransmission
      if (possibleTypes("TRTransmission").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )
      ) {
        // This branch is reached when evaluate accepts __typename as "TRTransmission". For
        // example, a value of "OtherTransmission" skips the rewind and leaves trFields null. The
        // reader is rewound only in this branch, so no second pass happens for other types.
        reader.rewind()
        trFields = TrFieldsImpl_ResponseAdapter.TrFields.fromJson(reader, customScalarAdapters)
      }
      // No missingField fallback is needed here because check has already ruled out null.
      return com.apollographql.apollo.schedule.fragment.MatchFields.Transmission(
        __typename = __typename,
        trFields = trFields
      )
    }

    /**
     * The write side mirrors the conditional read: TrFields is written only when it was read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.fragment.MatchFields.Transmission) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When trFields is null, only __typename is written, which matches what fromJson produced
      // for a non-matching type.
      if (value.trFields != null) {
        TrFieldsImpl_ResponseAdapter.TrFields.toJson(writer, customScalarAdapters, value.trFields)
      }
    }
  }
}
