/*
 * Converts the group-phase fragment between JSON and its data classes through three nested
 * adapters. The top adapter reads the groups array and hands each element to Group, which reads
 * name and teamStandings and passes each standing to TeamStanding. TeamStanding reads __typename,
 * then rewinds the same object so TeamStandingsFragment's adapter can read its fields from the
 * start. The reader's position is the only shared state. That rewind must come after the typename
 * loop, and it depends on each standing having been read into a buffer.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RoundRobinGroupPhaseFragmentImpl_ResponseAdapter {
  object RoundRobinGroupPhaseFragment :
      Adapter<com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "groups"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment {
      var _groups: List<com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.Group?>? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The chain reads from the outside in: nullable() accepts "groups": null, list() walks the
        // array, the inner nullable() keeps null elements, and obj() opens and closes each group
        // object. For example, [null, {...}] yields a two-item list whose first item is null.
        _groups = Group.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
      }

      return com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment(
        _groups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment
    ) {
      writer.name("groups")
      Group.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.groups)
    }
  }

  object Group : Adapter<com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.Group> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "teamStandings"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.Group {
      var _name: String? = null
      var _teamStandings: List<com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.TeamStanding>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each standing object, which TeamStanding.fromJson needs for its
          // rewind. Unlike groups, the elements here are non-null.
          1 -> _teamStandings = TeamStanding.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the top-level groups, both fields are required: missingField throws when a key
      // never appeared, while a duplicate key just overwrites the earlier value.
      return com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.Group(
        _name ?: missingField(reader, "name"),
        _teamStandings ?: missingField(reader, "teamStandings")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.Group
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("teamStandings")
      TeamStanding.obj(true).list().toJson(writer, customScalarAdapters, value.teamStandings)
    }
  }

  object TeamStanding :
      Adapter<com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.TeamStanding> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.TeamStanding {
      var __typename: String? = null

      // Only __typename is selected here, so the loop can stop before the standing's other keys.
      // The rewind below lets the fragment adapter see them.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      val _teamStandingsFragment =
          TeamStandingsFragmentImpl_ResponseAdapter.TeamStandingsFragment.fromJson(reader, customScalarAdapters)

      return com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.TeamStanding(
        __typename ?: missingField(reader, "__typename"),
        _teamStandingsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment.TeamStanding
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, with no key
      // of their own, mirroring how fromJson reads them.
      TeamStandingsFragmentImpl_ResponseAdapter.TeamStandingsFragment.toJson(
        writer,
        customScalarAdapters,
        value.teamStandingsFragment
      )
    }
  }
}
