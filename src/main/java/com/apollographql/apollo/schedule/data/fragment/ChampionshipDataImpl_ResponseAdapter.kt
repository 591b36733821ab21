/*
 * Converts the ChampionshipData fragment between JSON and its Kotlin classes through three nested
 * adapters. ChampionshipData holds an optional championshipEdition, which holds an optional
 * championship, which holds three optional strings. Each fromJson reads names in a loop: it stores
 * the value at the index selectName reports and stops on any other result, so fields that never
 * appear stay null. Nested objects pass through obj().nullable(), so each inner adapter reads only
 * that object's fields. toJson writes the same names in the same order and leaves opening and
 * closing the object to its caller.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChampionshipDataImpl_ResponseAdapter {
  object ChampionshipData : Adapter<com.apollographql.apollo.schedule.data.fragment.ChampionshipData> {
    /**
     * Each name's position here is the index selectName returns, so it must match the branch
     * numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "championshipEdition"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.ChampionshipData {
      var championshipEdition: com.apollographql.apollo.schedule.data.fragment.ChampionshipData.ChampionshipEdition? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Going through obj().nullable() turns a JSON null into a null edition instead of
          // reading it as a nested object.
          0 -> championshipEdition = ChampionshipEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing field and an explicit null both leave championshipEdition null here, so callers
      // cannot tell them apart.
      return com.apollographql.apollo.schedule.data.fragment.ChampionshipData(
        championshipEdition = championshipEdition
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.data.fragment.ChampionshipData) {
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters, value.championshipEdition)
    }
  }

  object ChampionshipEdition : Adapter<com.apollographql.apollo.schedule.data.fragment.ChampionshipData.ChampionshipEdition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "championship"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.ChampionshipData.ChampionshipEdition {
      var championship: com.apollographql.apollo.schedule.data.fragment.ChampionshipData.Championship? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> championship = Championship.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.schedule.data.fragment.ChampionshipData.ChampionshipEdition(
        championship = championship
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.data.fragment.ChampionshipData.ChampionshipEdition) {
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
    }
  }

  object Championship : Adapter<com.apollographql.apollo.schedule.data.fragment.ChampionshipData.Championship> {
    /**
     * Order matters: a selectName result of 1 means popularName and 2 means alternativeName, so
     * reordering this list without the branches below would swap the strings.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "popularName",
      "alternativeName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.ChampionshipData.Championship {
      var name: String? = null
      var popularName: String? = null
      var alternativeName: String? = null

      // The loop runs once per recognised name. For example, with name and alternativeName
      // present, selectName yields 0 and then 2, popularName stays null, and the next unmatched
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> alternativeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.schedule.data.fragment.ChampionshipData.Championship(
        name = name,
        popularName = popularName,
        alternativeName = alternativeName
      )
    }

    /**
     * All three names are written even when their values are null, so the output always carries
     * these keys, with a JSON null for each null property.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.data.fragment.ChampionshipData.Championship) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("alternativeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeName)
    }
  }
}
