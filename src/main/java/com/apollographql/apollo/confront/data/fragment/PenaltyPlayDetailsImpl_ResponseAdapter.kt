/*
 * Reads and writes PenaltyPlayDetails as JSON through nested adapter objects, one per data class.
 * PenaltyPlayDetails hands its single field to PenaltyDetails, which reads hasScored, team and the
 * nullable athlete. Team and Athlete read __typename, rewind the reader and pass the same JSON
 * object to the TeamDetails or AthleteDetails adapter, so one object feeds both views. Required
 * fields still null after reading are passed to Assertions.missingField.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PenaltyPlayDetailsImpl_ResponseAdapter {
  object PenaltyPlayDetails :
      Adapter<com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails> {
    /**
     * selectName returns an index into this list, so the when branches must keep the same order.
     */
    val RESPONSE_NAMES = listOf<String>("penaltyDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails {
      var penaltyDetails: com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.PenaltyDetails? = null
      // Any selectName result that is not a listed index ends the loop.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> penaltyDetails = Adapters._obj(PenaltyDetails).fromJson(reader, customScalarAdapters) as com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.PenaltyDetails
          else -> break@loop
        }
      }
      // A missing penaltyDetails makes missingField raise, so penaltyDetails is non-null below.
      if (penaltyDetails == null) {
        Assertions.missingField(reader, "penaltyDetails")
      }
      return com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails(
        penaltyDetails = penaltyDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails) {
      // Writes the same key that fromJson selects, so the output reads back through this adapter.
      writer.name("penaltyDetails")
      Adapters._obj(PenaltyDetails).toJson(writer, customScalarAdapters, value.penaltyDetails)
    }
  }

  object PenaltyDetails :
      Adapter<com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.PenaltyDetails> {
    /**
     * Index 0 is hasScored, 1 is team and 2 is athlete, matching the when branches below.
     */
    val RESPONSE_NAMES = listOf<String>("hasScored", "team", "athlete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.PenaltyDetails {
      // Each field starts null so that an absent key can be told apart from a value that was read.
      var hasScored: Boolean? = null
      var team: com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Team? = null
      var athlete: com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Athlete? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> hasScored = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> team = Adapters._obj(Team, true).fromJson(reader, customScalarAdapters) as com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Team
          // Only athlete is wrapped in _nullable, so a JSON null there yields a null athlete; team
          // has no such wrapper.
          2 -> athlete = Adapters._nullable(Adapters._obj(Athlete, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // hasScored and team are required: if either key never appeared, missingField is reached.
      // athlete may stay null, either from a JSON null or from an absent key.
      return com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.PenaltyDetails(
        hasScored = hasScored ?: Assertions.missingField(reader, "hasScored"),
        team = team ?: Assertions.missingField(reader, "team"),
        athlete = athlete
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.PenaltyDetails) {
      // Keys are written in RESPONSE_NAMES order, and the athlete key is written even when its
      // value is null.
      writer.name("hasScored")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasScored)

      writer.name("team")
      Adapters._obj(Team, true).toJson(writer, customScalarAdapters, value.team)

      writer.name("athlete")
      Adapters._nullable(Adapters._obj(Athlete, true)).toJson(writer, customScalarAdapters,
          value.athlete)
    }
  }

  object Team : Adapter<com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Team> {
    /**
     * Only __typename is read directly; the loop leaves every other key for TeamDetails.
     */
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Team {
      var __typename: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind sends the reader back to the start of this object so TeamDetails can read its
      // fields from the beginning; without it, that adapter would see only what the loop left.
      reader.rewind()
      val teamDetails = TeamDetailsImpl_ResponseAdapter.TeamDetails.fromJson(reader,
          customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Team(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        teamDetails = teamDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Team) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // TeamDetails fields go into the same object right after __typename, mirroring the shared
      // read.
      TeamDetailsImpl_ResponseAdapter.TeamDetails.toJson(writer, customScalarAdapters,
          value.teamDetails)
    }
  }

  object Athlete :
      Adapter<com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Athlete> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Athlete {
      var __typename: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in Team, AthleteDetails re-reads this object from its start.
      reader.rewind()
      val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader,
          customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Athlete(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        athleteDetails = athleteDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails.Athlete) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // AthleteDetails fields follow __typename in the same object.
      AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters,
          value.athleteDetails)
    }
  }
}
