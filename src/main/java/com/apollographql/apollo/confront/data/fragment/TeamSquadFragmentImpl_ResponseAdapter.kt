/*
 * Converts the JSON of a team squad response to and from TeamSquadFragment objects. The top-level
 * adapter reads lineUp, bench, formation and coach. It hands each line-up entry to LineUp, each
 * bench entry to Bench, and the coach object to Coach. LineUp and Bench first read __typename,
 * then rewind the reader so that a nested athlete fragment adapter reads the same object again.
 * That is why the top-level adapter wraps them in buffered obj(true) adapters. Writing follows
 * reading, field by field, in the same order.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamSquadFragmentImpl_ResponseAdapter {
  /**
   * Holds one line-up entry: its __typename plus the MatchAthleteFragment read from the same JSON
   * object.
   */
  object LineUp : Adapter<com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.LineUp> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.LineUp {
      // Stays null until the field is seen; if __typename is absent, missingField fails when the
      // entry is built.
      var __typename: String? = null
      // Consumes names while selectName matches RESPONSE_NAMES; any other result ends the scan and
      // leaves the rest of the object to the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object so the fragment adapter sees every field, __typename
      // included; this relies on the buffered reader that obj(true) in TeamSquadFragment provides.
      reader.rewind()

      val _matchAthleteFragment0 = MatchAthleteFragmentImpl_ResponseAdapter.MatchAthleteFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)


      return com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.LineUp(
        __typename = __typename ?: missingField(reader, "__typename"),
        matchAthleteFragment = _matchAthleteFragment0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.LineUp
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object, so the entry comes out
      // flat rather than nested.
      MatchAthleteFragmentImpl_ResponseAdapter.MatchAthleteFragment.toJson(writer, customScalarAdapters, value.matchAthleteFragment)
    }
  }

  /**
   * Follows the same pattern as LineUp, but a bench entry carries MatchAthleteBaseFragment instead
   * of MatchAthleteFragment.
   */
  object Bench : Adapter<com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Bench> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Bench {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in LineUp: the base fragment adapter rereads the object from
      // its first field.
      reader.rewind()

      val _matchAthleteBaseFragment0 = MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)


      return com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Bench(
        __typename = __typename ?: missingField(reader, "__typename"),
        matchAthleteBaseFragment = _matchAthleteBaseFragment0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Bench
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer, customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }

  object Coach : Adapter<com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Coach> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "popularName",
    )

    /**
     * Both names are optional: a field absent from the JSON stays null. There is no rewind because
     * no fragment is nested here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Coach {
      var name: String? = null
      var popularName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Coach(
        name = name,
        popularName = popularName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Coach
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)
    }
  }

  object TeamSquadFragment : Adapter<com.apollographql.apollo.confront.data.fragment.TeamSquadFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lineUp",
      "bench",
      "formation",
      "coach",
    )

    /**
     * A field missing from the response leaves its variable null, and every value is read as
     * nullable, so an empty object yields a TeamSquadFragment with all four properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TeamSquadFragment {
      var lineUp: List<com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.LineUp?>? = null
      var bench: List<com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Bench?>? = null
      var formation: String? = null
      var coach: com.apollographql.apollo.confront.data.fragment.TeamSquadFragment.Coach? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a nullable list of nullable entries; obj(true) buffers each entry object so
          // LineUp can rewind over it.
          0 -> lineUp = LineUp.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> bench = Bench.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> formation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Coach never rewinds, so it uses an unbuffered obj().
          3 -> coach = Coach.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.TeamSquadFragment(
        lineUp = lineUp,
        bench = bench,
        formation = formation,
        coach = coach
      )
    }

    /**
     * Writes all four names every time, in the order of RESPONSE_NAMES, and emits JSON null for
     * absent values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.TeamSquadFragment
    ) {
      writer.name("lineUp")
      LineUp.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lineUp)

      writer.name("bench")
      Bench.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.bench)

      writer.name("formation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formation)

      writer.name("coach")
      Coach.obj().nullable().toJson(writer, customScalarAdapters, value.coach)
    }
  }
}
