/*
 * Reads and writes the JSON response of TeamsHistoryQuery as nested model objects, with one
 * adapter object per level of the selection. Data reads the root field and passes the nested
 * object to TeamsHistoryOnChampionshipEdition, which uses ChampionshipEdition, HomeTeam and
 * AwayTeam. Each fromJson loops on selectName, matching field names by their position in its
 * RESPONSE_NAMES list, and stops at the first result that no case handles. HomeTeam and AwayTeam
 * read __typename, rewind the object and read it again through the fragment adapter, so the same
 * fields fill both the wrapper and the fragment.
 */
package com.apollographql.apollo.confront.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.confront.data.TeamsHistoryQuery
import com.apollographql.apollo.confront.data.fragment.TeamHistoryFragmentImpl_ResponseAdapter

object TeamsHistoryQuery_ResponseAdapter {
  object Data : com.apollographql.apollo.api.Adapter<TeamsHistoryQuery.Data> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when cases below match on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("teamsHistoryOnChampionshipEdition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamsHistoryQuery.Data {
      var _teamsHistoryOnChampionshipEdition: TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition? = null
      while (true) {
        // Any result other than 0 returns at once; if the root field never appears, the value
        // stays null, because nothing at this level is required.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamsHistoryOnChampionshipEdition = TeamsHistoryOnChampionshipEdition.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else ->
            return TeamsHistoryQuery.Data(_teamsHistoryOnChampionshipEdition)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamsHistoryQuery.Data) {
      writer.name("teamsHistoryOnChampionshipEdition")
      // obj() wraps the nested adapter in begin and end object calls, and nullable() writes a JSON
      // null when the value is null.
      TeamsHistoryOnChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters,
          value.teamsHistoryOnChampionshipEdition)
    }
  }

  object TeamsHistoryOnChampionshipEdition :
      com.apollographql.apollo.api.Adapter<TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition> {
    /**
     * Positions 0, 1 and 2 line up with the when cases in fromJson, so reordering this list
     * changes which adapter reads which field.
     */
    val RESPONSE_NAMES: List<String> = listOf("championshipEdition", "homeTeam", "awayTeam")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition {
      var _championshipEdition: TeamsHistoryQuery.ChampionshipEdition? = null
      var _homeTeam: TeamsHistoryQuery.HomeTeam? = null
      var _awayTeam: TeamsHistoryQuery.AwayTeam? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _championshipEdition = ChampionshipEdition.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) asks for a buffered object, which HomeTeam.fromJson relies on when it
          // rewinds the reader to read the same fields a second time.
          1 -> _homeTeam = HomeTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _awayTeam = AwayTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            return TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition(_championshipEdition, _homeTeam,
                _awayTeam)
        }
      }
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order; null members come out as JSON null rather
     * than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamsHistoryQuery.TeamsHistoryOnChampionshipEdition) {
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters,
          value.championshipEdition)
      writer.name("homeTeam")
      HomeTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.homeTeam)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeam)
    }
  }

  object ChampionshipEdition : com.apollographql.apollo.api.Adapter<TeamsHistoryQuery.ChampionshipEdition> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamsHistoryQuery.ChampionshipEdition {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is non-null in the model, so a response without it fails through missingField instead
      // of producing a partial object.
      if (_name == null) {
        missingField(reader, "name")
      }

      return TeamsHistoryQuery.ChampionshipEdition(_name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamsHistoryQuery.ChampionshipEdition) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object HomeTeam : com.apollographql.apollo.api.Adapter<TeamsHistoryQuery.HomeTeam> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamsHistoryQuery.HomeTeam {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding sends the reader back to the start of this object, so the fragment adapter sees
      // every field again, including __typename.
      reader.rewind()
      val _fragments =
          TeamHistoryFragmentImpl_ResponseAdapter.TeamHistoryFragment.fromJson(reader,
          customScalarAdapters)
      // This check runs after the fragment read, so a missing __typename is reported only once the
      // fragment adapter has gone through the whole object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return TeamsHistoryQuery.HomeTeam(__typename, _fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamsHistoryQuery.HomeTeam) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object, straight after __typename, not
      // as a nested object, which mirrors how fromJson reads them from one object.
      TeamHistoryFragmentImpl_ResponseAdapter.TeamHistoryFragment.toJson(writer, customScalarAdapters,
          value.teamHistoryFragment)
    }
  }

  object AwayTeam : com.apollographql.apollo.api.Adapter<TeamsHistoryQuery.AwayTeam> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamsHistoryQuery.AwayTeam {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Uses the same rewind and second read as HomeTeam; the fragment adapter parses this object
      // again from its start.
      reader.rewind()
      val _fragments =
          TeamHistoryFragmentImpl_ResponseAdapter.TeamHistoryFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return TeamsHistoryQuery.AwayTeam(__typename, _fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamsHistoryQuery.AwayTeam) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamHistoryFragmentImpl_ResponseAdapter.TeamHistoryFragment.toJson(writer, customScalarAdapters,
          value.teamHistoryFragment)
    }
  }
}
