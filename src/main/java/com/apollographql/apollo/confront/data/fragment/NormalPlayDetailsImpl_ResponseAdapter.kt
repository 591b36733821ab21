/*
 * Converts between JSON and the NormalPlayDetails fragment model, with one adapter object for each
 * model class. Parsing walks down from the root through details into the optional team and
 * athlete. Each of those reads __typename, rewinds, and hands the same JSON object to the
 * TeamDetails or AthleteDetails adapter. Writing follows the same path and merges those adapters'
 * fields into the object that holds __typename.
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

object NormalPlayDetailsImpl_ResponseAdapter {
  /**
   * Root adapter; details is required, so a response without it fails rather than yielding a
   * model.
   */
  object NormalPlayDetails : Adapter<com.apollographql.apollo.confront.data.fragment.NormalPlayDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.NormalPlayDetails {
      var _details: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Details? = null
      while (true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES, and any other value
        // ends the loop, so these branch numbers must follow that list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _details = Details.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.NormalPlayDetails(
        details = _details ?: missingField(reader, "details"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails
    ) {
      // Only the field name is written here; the adapter wrapped by obj() opens and closes the
      // details object itself.
      writer.name("details")
      Details.obj().toJson(writer, customScalarAdapters, value.details)
    }

    val RESPONSE_NAMES: List<String> = listOf("details")
  }

  object Details : Adapter<com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Details> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Details {
      // Both start null and stay null when their key never appears, so a missing key and an
      // explicit JSON null read the same: {"team":null} yields team = null and athlete = null.
      var _team: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Team? = null
      var _athlete: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Athlete? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used because the Team and Athlete adapters call rewind, which needs the
          // object held in a rewindable form; nullable() passes a JSON null through as null.
          0 -> _team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _athlete = Athlete.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Details(
        team = _team,
        athlete = _athlete)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Details
    ) {
      // Both keys are always written, and a null value is written as JSON null.
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("athlete")
      Athlete.obj(true).nullable().toJson(writer, customScalarAdapters, value.athlete)
    }

    val RESPONSE_NAMES: List<String> = listOf("team", "athlete")
  }

  object Team : Adapter<com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Team> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Team {
      // This loop collects only __typename; the fragment's own fields come from the TeamDetails
      // adapter reading the object again from its start.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Without the rewind, this adapter would begin where the loop stopped and miss any fields
      // already passed.
      val teamDetails = TeamDetailsImpl_ResponseAdapter.TeamDetails.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Team(
        __typename ?: missingField(reader, "__typename"),
        teamDetails)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Team
    ) {
      // No name is written for teamDetails, so its fields land in the same object beside
      // __typename rather than in a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamDetailsImpl_ResponseAdapter.TeamDetails.toJson(writer, customScalarAdapters, value.teamDetails)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Follows the same rewind-and-delegate scheme as Team, handing the fragment fields to the
   * AthleteDetails adapter.
   */
  object Athlete : Adapter<com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Athlete> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Athlete {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Athlete(
        __typename ?: missingField(reader, "__typename"),
        athleteDetails)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.NormalPlayDetails.Athlete
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As with Team, the athlete fragment's fields are merged into this object instead of being
      // nested under a key.
      AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters, value.athleteDetails)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
