/*
 * Converts ScoreboardData and its nested Penalty to and from JSON through Apollo's Adapter
 * interface. The outer adapter reads and writes home and away as nullable integers and hands the
 * penalty field to the Penalty adapter, wrapped with obj() and nullable(). Both fromJson methods
 * work inside an object the caller has already opened, and a field absent from the JSON stays null
 * in the result.
 */
package com.apollographql.apollo.schedule.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
object ScoreboardDataImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Penalty : Adapter<com.apollographql.apollo.schedule.data.fragment.ScoreboardData.Penalty> {
    /**
     * Index positions must match the when branches in fromJson, 0 for home and 1 for away;
     * reordering the list alone would swap the two values.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home",
      "away"
    )
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.schedule.data.fragment.ScoreboardData.Penalty {
      var home: Int? = null
      var away: Int? = null
      // Reads known fields until selectName reports no further match.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ScoreboardData.Penalty(
        home = home,
        away = away
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.ScoreboardData.Penalty
    ) {
      // Names are written in a fixed order, home then away, with nulls written as JSON null; the
      // surrounding braces come from the obj() wrapper used by the outer adapter.
      writer.name("home")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }

  @StabilityInferred(parameters = 0)
  object ScoreboardData : Adapter<com.apollographql.apollo.schedule.data.fragment.ScoreboardData> {
    /**
     * Same ordering rule as Penalty.RESPONSE_NAMES, with index 2 selecting penalty.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home",
      "away",
      "penalty"
    )
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.schedule.data.fragment.ScoreboardData {
      var home: Int? = null
      var away: Int? = null
      var penalty: com.apollographql.apollo.schedule.data.fragment.ScoreboardData.Penalty? = null
      // Reads known fields until selectName reports no further match.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around Penalty.fromJson, and nullable()
          // turns a JSON null into a null penalty without calling it.
          2 -> penalty = Penalty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ScoreboardData(
        home = home,
        away = away,
        penalty = penalty
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.ScoreboardData
    ) {
      writer.name("home")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
      writer.name("penalty")
      // Mirrors the read path, so a null penalty is written as JSON null rather than as an empty
      // object.
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }
  }
}
