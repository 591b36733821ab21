/*
 * Converts the team-statistics fragment between JSON and its data classes. The outer adapter reads
 * or writes `__typename` and three optional nested objects. It hands each nested object to a
 * dedicated adapter: `CornerKicks` and `YellowCards` each carry a nullable `average` Double, and
 * `Expulsions` carries a nullable `total` Int. Nested adapters are wrapped with
 * `obj().nullable()`, so they see only the fields inside the braces, and a JSON null becomes a
 * null property.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamStatisticsImpl_ResponseAdapter {
  object TeamStatistics : Adapter<com.apollographql.apollo.confront.data.fragment.TeamStatistics> {
    /**
     * Indexes here must match the `when` branches in `fromJson`: 0 is `__typename` and 3 is
     * `expulsions`.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "cornerKicks",
      "yellowCards",
      "expulsions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamStatistics {
      var __typename: String? = null
      var cornerKicks: com.apollographql.apollo.confront.data.fragment.TeamStatistics.CornerKicks? = null
      var yellowCards: com.apollographql.apollo.confront.data.fragment.TeamStatistics.YellowCards? = null
      var expulsions: com.apollographql.apollo.confront.data.fragment.TeamStatistics.Expulsions? = null
      // Each key matched by `selectName` overwrites its local, so a repeated key keeps its last
      // value. Any result outside 0..3 reaches `else` and ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cornerKicks = CornerKicks.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> yellowCards = YellowCards.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> expulsions = Expulsions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only `__typename` is required: if it was never read, `missingField` fails the parse. The
      // other three stay null when absent or null in the JSON.
      return com.apollographql.apollo.confront.data.fragment.TeamStatistics(
        __typename = __typename ?: missingField(reader, "__typename"),
        cornerKicks = cornerKicks,
        yellowCards = yellowCards,
        expulsions = expulsions
      )
    }

    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must have
     * begun one. All four names are always written, with nulls included, in the same order as
     * `RESPONSE_NAMES`.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamStatistics
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("cornerKicks")
      // The `obj()` wrapper supplies the braces around the nested fields, and `nullable()` writes
      // a JSON null when the property is null.
      CornerKicks.obj().nullable().toJson(writer, customScalarAdapters,
          value.cornerKicks)
      writer.name("yellowCards")
      YellowCards.obj().nullable().toJson(writer, customScalarAdapters,
          value.yellowCards)
      writer.name("expulsions")
      Expulsions.obj().nullable().toJson(writer, customScalarAdapters,
          value.expulsions)
    }
  }

  object CornerKicks : Adapter<com.apollographql.apollo.confront.data.fragment.TeamStatistics.CornerKicks> {
    val RESPONSE_NAMES: List<String> = listOf(
      "average"
    )

    /**
     * Unlike the outer adapter, no field here is required: an empty object yields
     * `CornerKicks(average = null)`.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamStatistics.CornerKicks {
      var average: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamStatistics.CornerKicks(
        average = average
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamStatistics.CornerKicks
    ) {
      writer.name("average")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }
  }

  object YellowCards : Adapter<com.apollographql.apollo.confront.data.fragment.TeamStatistics.YellowCards> {
    val RESPONSE_NAMES: List<String> = listOf(
      "average"
    )

    /**
     * Same shape as `CornerKicks`: a missing or null `average` gives a null property instead of an
     * error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamStatistics.YellowCards {
      var average: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamStatistics.YellowCards(
        average = average
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamStatistics.YellowCards
    ) {
      writer.name("average")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.average)
    }
  }

  object Expulsions : Adapter<com.apollographql.apollo.confront.data.fragment.TeamStatistics.Expulsions> {
    val RESPONSE_NAMES: List<String> = listOf(
      "total"
    )

    /**
     * `total` is read as an Int through `NullableIntAdapter`, so a null or absent value leaves it
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamStatistics.Expulsions {
      var total: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamStatistics.Expulsions(
        total = total
      )
    }

    /**
     * Writes a single `total` entry, which is null when the property is null, for the braces
     * opened by the `obj()` wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamStatistics.Expulsions
    ) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
