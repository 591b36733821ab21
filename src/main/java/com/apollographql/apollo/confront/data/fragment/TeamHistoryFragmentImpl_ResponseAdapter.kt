/*
 * Converts between JSON and the TeamHistoryFragment model and its two nested objects, reading
 * fields by name in whatever order they arrive and writing them back in one fixed order. The
 * top-level adapter hands the standings and statistics objects to the Standings and Statistics
 * adapters, each wrapped to accept null, and the results list to MatchFinalResult_ResponseAdapter.
 * Each nested adapter reads its own __typename, then rewinds so TeamStandingsImpl_ResponseAdapter
 * or TeamStatisticsImpl_ResponseAdapter can read the same object again from its start. On write,
 * the nested adapters emit __typename and let that fragment adapter add its fields to the same
 * JSON object.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.confront.data.type.adapter.MatchFinalResult_ResponseAdapter

object TeamHistoryFragmentImpl_ResponseAdapter {
  object TeamHistoryFragment : Adapter<com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment> {
    /**
     * Positions here must match the when branches, since selectName returns the index of the
     * matched name, e.g. 2 for "lastMatchesResults".
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "standings", "lastMatchesResults", "statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment {
      var __typename: String? = null
      var standings: com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Standings? = null
      var lastMatchesResults: List<com.apollographql.apollo.confront.data.type.MatchFinalResult?>? = null
      var statistics: com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Statistics? = null
      // Fields may come in any order; one missing from the JSON simply leaves its variable null,
      // and any result other than 0 to 3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole object so the Standings adapter's rewind() can re-read it
          // from the start.
          1 -> standings = Standings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Read inside out: each element may be null, and so may the list itself.
          2 -> lastMatchesResults = MatchFinalResult_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> statistics = Statistics.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required; if it never appeared, missingField fails the parse, while the
      // other three fields may stay null.
      return com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        standings = standings,
        lastMatchesResults = lastMatchesResults,
        statistics = statistics
      )
    }

    /**
     * Writes in RESPONSE_NAMES order, and a null value is written as JSON null through nullable()
     * rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("standings")
      Standings.obj(true).nullable().toJson(writer, customScalarAdapters, value.standings)
      writer.name("lastMatchesResults")
      MatchFinalResult_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastMatchesResults)
      writer.name("statistics")
      Statistics.obj(true).nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  object Standings : Adapter<com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Standings> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Standings {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without rewinding, the reader would sit past this object's fields and the fragment adapter
      // would find nothing to read; this depends on the buffering from obj(true).
      reader.rewind()
      val teamStandings = TeamStandingsImpl_ResponseAdapter.TeamStandings.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Standings(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamStandings = teamStandings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Standings) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the fragment's fields land flat in the same JSON object,
      // right after __typename.
      TeamStandingsImpl_ResponseAdapter.TeamStandings.toJson(writer, customScalarAdapters, value.teamStandings)
    }
  }

  /**
   * Same read-twice pattern as Standings, delegating the object's content to the TeamStatistics
   * fragment adapter.
   */
  object Statistics : Adapter<com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Statistics> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Statistics {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val teamStatistics = TeamStatisticsImpl_ResponseAdapter.TeamStatistics.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Statistics(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamStatistics = teamStatistics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment.Statistics) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamStatisticsImpl_ResponseAdapter.TeamStatistics.toJson(writer, customScalarAdapters, value.teamStatistics)
    }
  }
}
