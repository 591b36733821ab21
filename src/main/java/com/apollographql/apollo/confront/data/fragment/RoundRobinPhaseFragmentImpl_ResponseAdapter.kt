/*
 * Converts the JSON of a round-robin phase fragment to and from Kotlin objects. The outer adapter
 * reads the teamStandings list and passes each element to the TeamStanding adapter. That adapter
 * takes __typename, then rewinds the same buffered object so the team-standings fragment adapter
 * can read its own fields from it.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UnusedImport",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "ConvertToStringTemplate",
  "UnnecessaryVariable",
  "SimplifyBooleanWithConstants",
  "PropertyName",
  "ClassName"
)
object RoundRobinPhaseFragmentImpl_ResponseAdapter {
  public object RoundRobinPhaseFragment : Adapter<com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamStandings"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment {
      var _teamStandings: List<com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment.TeamStanding>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is wrapped with obj(true), which buffers the whole JSON object; without
          // that buffering the rewind in TeamStanding.fromJson could not re-read its fields.
          0 -> _teamStandings = TeamStanding.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key never appeared, so a response without teamStandings fails
      // here, while an empty list is accepted.
      return com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment(
        teamStandings = _teamStandings ?: missingField(reader, "teamStandings")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment) {
      writer.name("teamStandings")
      // The same buffered wrapper is used for writing, so reading and writing go through one
      // adapter chain for the list elements.
      TeamStanding.obj(true).list().toJson(writer, customScalarAdapters, value.teamStandings)

    }

  }

  /**
   * Each standing carries its __typename plus the fields of the team-standings fragment, read from
   * one JSON object.
   */
  public object TeamStanding : Adapter<com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment.TeamStanding> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment.TeamStanding {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding moves the reader back to the start of the buffered object, so the fragment
      // adapter sees every field again, __typename included.
      reader.rewind()
      val teamStandingsFragment = TeamStandingsFragmentImpl_ResponseAdapter.TeamStandingsFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment.TeamStanding(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamStandingsFragment = teamStandingsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment.TeamStanding) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object as __typename; opening and
      // closing that object is left to the obj wrapper.
      TeamStandingsFragmentImpl_ResponseAdapter.TeamStandingsFragment.toJson(writer, customScalarAdapters, value.teamStandingsFragment)
    }

  }
}
