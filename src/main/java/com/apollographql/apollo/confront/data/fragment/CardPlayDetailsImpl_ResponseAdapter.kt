/*
 * Converts a card-play fragment between JSON and typed objects, with one adapter per nested level.
 * The outer CardPlayDetails adapter hands the single cardDetails object to CardDetails.
 * CardDetails hands team and athlete to the Team and Athlete adapters, and kind to the card-type
 * adapter. Team and Athlete each read their object twice, once for __typename and once through a
 * separate fragment adapter, so they depend on the buffered, rewindable reader that CardDetails
 * sets up.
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
import com.apollographql.apollo.confront.data.type.CardType
import com.apollographql.apollo.confront.data.type.adapter.CardType_ResponseAdapter

@StabilityInferred(parameters = 1)
object CardPlayDetailsImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object CardPlayDetails : Adapter<com.apollographql.apollo.confront.data.fragment.CardPlayDetails> {
    /**
     * The position of each key in this list is the index selectName returns, and that index picks
     * the branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "cardDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.CardPlayDetails {
      var cardDetails: com.apollographql.apollo.confront.data.fragment.CardPlayDetails.CardDetails? = null
      // Loops until selectName reports no further known key, so the key may appear in any position
      // and unknown keys are skipped.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object is opened and closed around the
          // CardDetails read.
          0 -> cardDetails = CardDetails.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so past this line cardDetails is known to be non-null and is passed
      // to the constructor without a cast.
      if (cardDetails == null) missingField(reader, "cardDetails")

      return com.apollographql.apollo.confront.data.fragment.CardPlayDetails(
        cardDetails = cardDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.CardPlayDetails,
    ) {
      // Only the name is written here; the obj() wrapper then opens the nested object for the
      // value.
      writer.name("cardDetails")
      CardDetails.obj().toJson(writer, customScalarAdapters, value.cardDetails)
    }
  }

  @StabilityInferred(parameters = 0)
  object CardDetails : Adapter<com.apollographql.apollo.confront.data.fragment.CardPlayDetails.CardDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "team",
      "athlete",
      "kind"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.CardPlayDetails.CardDetails {
      var team: com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Team? = null
      var athlete: com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Athlete? = null
      // team and athlete may stay null when their keys are absent or null; only kind is checked
      // after the loop.
      var kind: CardType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Team.fromJson can rewind it, and nullable()
          // turns a JSON null into null instead of passing it to the object adapter.
          0 -> team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> athlete = Athlete.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> kind = CardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // kind is the only required field of CardDetails, so a response without it fails here even
      // when team and athlete were read.
      if (kind == null) missingField(reader, "kind")

      return com.apollographql.apollo.confront.data.fragment.CardPlayDetails.CardDetails(
        team = team,
        athlete = athlete,
        kind = kind
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.CardPlayDetails.CardDetails,
    ) {
      // A null team or athlete is written as an explicit JSON null, not left out, so the output
      // always carries all three keys.
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("athlete")
      Athlete.obj(true).nullable().toJson(writer, customScalarAdapters, value.athlete)

      writer.name("kind")
      CardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  @StabilityInferred(parameters = 0)
  object Team : Adapter<com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Team> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Team {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter starts again at the beginning of the buffered object, so it sees
      // __typename and every other key. This depends on the caller passing obj(true).
      val teamDetails = TeamDetailsImpl_ResponseAdapter.TeamDetails.fromJson(reader,
          customScalarAdapters)
      // Checked only after the fragment parse, so an error inside TeamDetails is thrown before a
      // missing __typename is reported.
      if (__typename == null) missingField(reader, "__typename")

      return com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Team(
        teamDetails = teamDetails,
        __typename = __typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same object as __typename, with no nested name, so the output
      // is one flat object.
      TeamDetailsImpl_ResponseAdapter.TeamDetails.toJson(writer, customScalarAdapters, value.teamDetails)
    }
  }

  @StabilityInferred(parameters = 0)
  object Athlete : Adapter<com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Athlete> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Athlete {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Same two-pass read as Team, with AthleteDetails as the fragment adapter over the rewound
      // object.
      val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")

      return com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Athlete(
        athleteDetails = athleteDetails,
        __typename = __typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.CardPlayDetails.Athlete,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Like Team, the fragment writes its fields into the object already holding __typename.
      AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters, value.athleteDetails)
    }
  }
}
