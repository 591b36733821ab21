/*
 * Converts the GoalPlayDetails fragment data to and from JSON, with one adapter object per nested
 * model. GoalPlayDetails reads goalDetails, and GoalDetails reads team, athlete and kind. Team and
 * Athlete first read __typename, then rewind to the start of the same object and hand it to the
 * TeamDetails or AthleteDetails fragment adapter. Each fromJson gathers fields in a selectName
 * loop until it gets an index outside its list, then calls missingField for any required field
 * still null.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.confront.data.type.GoalKind
import com.apollographql.apollo.confront.data.type.adapter.GoalKind_ResponseAdapter

public object GoalPlayDetailsImpl_ResponseAdapter {
  /**
   * Reads the athlete object in two passes over the same JSON: a first pass for __typename and a
   * second for the AthleteDetails fields.
   */
  public object Athlete : Adapter<com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Athlete> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Athlete {
      var __typename: String? = null
      while (true) {
        // Only index 0 is handled; any other result from selectName ends the first pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This relies on the rewind above; without it the reader would sit past the fields already
      // consumed, and AthleteDetails would see an exhausted object.
      val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Athlete(
        __typename = __typename ?: missingField(reader, "__typename"),
        athleteDetails = athleteDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Athlete
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first: the fragment adapter puts its fields into the object already
      // open, beside __typename, which mirrors how fromJson reads them.
      AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters, value.athleteDetails)
    }
  }

  public object GoalDetails : Adapter<com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.GoalDetails> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "team",
      "athlete",
      "kind"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.GoalDetails {
      // team and kind stay required and go through missingField, while athlete may end as null.
      var team: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Team? = null
      var athlete: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Athlete? = null
      var kind: GoalKind? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that Team.fromJson can rewind inside it.
          0 -> team = Team.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null athlete instead of passing it to Athlete,
          // which would try to read an object.
          1 -> athlete = Athlete.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> kind = GoalKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.GoalDetails(
        team = team ?: missingField(reader, "team"),
        athlete = athlete,
        kind = kind ?: missingField(reader, "kind")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.GoalDetails
    ) {
      writer.name("team")
      // The write side uses the same obj(true) and nullable() wrappers as fromJson, so the two
      // sides stay symmetrical.
      Team.obj(true).toJson(writer, customScalarAdapters, value.team)

      writer.name("athlete")
      Athlete.obj(true).nullable().toJson(writer, customScalarAdapters, value.athlete)

      writer.name("kind")
      GoalKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  public object GoalPlayDetails : Adapter<com.apollographql.apollo.confront.data.fragment.GoalPlayDetails> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "goalDetails"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.GoalPlayDetails {
      var goalDetails: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.GoalDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here, because GoalDetails reads straight through and never
          // rewinds at its own level.
          0 -> goalDetails = GoalDetails.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.confront.data.fragment.GoalPlayDetails(
        goalDetails = goalDetails ?: missingField(reader, "goalDetails")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails
    ) {
      writer.name("goalDetails")
      GoalDetails.obj().toJson(writer, customScalarAdapters, value.goalDetails)
    }
  }

  /**
   * Handles the team object in the same two-pass way as Athlete, with TeamDetails as the fragment
   * read after the rewind.
   */
  public object Team : Adapter<com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Team> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Team {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The rewind above is required here as well; TeamDetails reads from the start of the team
      // object.
      val teamDetails = TeamDetailsImpl_ResponseAdapter.TeamDetails.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamDetails = teamDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.GoalPlayDetails.Team
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // TeamDetails fields are written into the same object as __typename, with no name written
      // before them.
      TeamDetailsImpl_ResponseAdapter.TeamDetails.toJson(writer, customScalarAdapters, value.teamDetails)
    }
  }
}
