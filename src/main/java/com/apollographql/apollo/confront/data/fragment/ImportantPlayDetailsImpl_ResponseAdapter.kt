/*
 * Converts the ImportantPlayDetails fragment model to and from Apollo JSON. The top adapter reads
 * a required "details" object, which Details reads into two optional objects, team and athlete.
 * Team and Athlete each read their __typename, then rewind the reader so the TeamDetails or
 * AthleteDetails fragment adapter can parse the same object again. Writing follows the same
 * nesting: each adapter emits its field names in a fixed order, and the nested fragment's fields
 * are written after __typename into the same JSON object.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
public object ImportantPlayDetailsImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  public object ImportantPlayDetails :
      Adapter<com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails> {
    /**
     * selectName returns a position in this list, so index 0 in fromJson means "details"; the list
     * and the when branches must stay in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("details")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails {
      var _details: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Details? = null
      // The loop keeps reading while selectName matches a listed name, and any other result ends
      // it; a repeated "details" key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without the buffered flag, obj() opens and closes the nested object around
          // Details.fromJson, so the reader stays positioned in this object.
          0 -> _details = Details.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "details" never appeared, missingField reports an error instead of building the model
      // with a null value.
      return com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails(
        details = _details ?: missingField(reader, "details")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails
    ) {
      writer.name("details")
      Details.obj().toJson(writer, customScalarAdapters, value.details)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Details :
      Adapter<com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Details> {
    public val RESPONSE_NAMES: List<String> = listOf("team", "athlete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Details {
      var _team: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Team? = null
      var _athlete: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Athlete? = null
      // For input {"team": null, "athlete": {...}}, index 0 stores null through nullable(), and
      // index 1 parses the athlete object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the team object so Team.fromJson can rewind inside it, and
          // nullable() passes JSON null through as a null team.
          0 -> _team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _athlete = Athlete.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike details, absent team or athlete keys are not errors; they simply stay null.
      return com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Details(
        team = _team,
        athlete = _athlete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Details
    ) {
      // Both keys are always written, with a JSON null when the value is null, so output has a
      // fixed shape.
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("athlete")
      Athlete.obj(true).nullable().toJson(writer, customScalarAdapters, value.athlete)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Team :
      Adapter<com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Team {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the buffered team object, so TeamDetails sees
      // every field, including __typename. Without it, TeamDetails would start after the fields
      // already consumed.
      reader.rewind()
      val teamDetails = TeamDetailsImpl_ResponseAdapter.TeamDetails.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamDetails = teamDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Team
    ) {
      // No object is opened here, because the obj wrapper at the caller does that; the TeamDetails
      // fields are added to the same object after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamDetailsImpl_ResponseAdapter.TeamDetails.toJson(writer, customScalarAdapters, value.teamDetails)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Athlete :
      Adapter<com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Athlete> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Athlete {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind works for the same reason as in Team: the obj(true) wrapper in Details has
      // buffered the athlete object.
      reader.rewind()
      val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Athlete(
        __typename = __typename ?: missingField(reader, "__typename"),
        athleteDetails = athleteDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails.Athlete
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The AthleteDetails fields follow __typename inside the object that the caller's wrapper
      // opened.
      AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters, value.athleteDetails)
    }
  }
}
