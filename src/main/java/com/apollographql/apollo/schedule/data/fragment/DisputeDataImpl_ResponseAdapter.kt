/*
 * Converts DisputeData and its nested Phase and LiveWatchSource entries between JSON and Kotlin
 * objects. The DisputeData adapter walks the object's fields by name and hands phase and each
 * liveWatchSources element to the nested adapters through buffered obj wrappers. Each nested
 * adapter first reads __typename, then rewinds and lets the ChampionshipData or
 * LiveWatchSourcesData fragment adapter read the same object again. Writing mirrors this: nested
 * fragments write their fields into the same object after __typename.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.data.type.MatchMoment
import com.apollographql.apollo.schedule.data.type.adapter.MatchMoment_ResponseAdapter

// Different ResponseAdapter implementations for types and fragments
internal object DisputeDataImpl_ResponseAdapter {
  /**
   * Reads a phase object whose fields are shared between __typename and the ChampionshipData
   * fragment; it relies on being called through obj(true) so the reader can be rewound.
   */
  internal object Phase : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeData.Phase> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.DisputeData.Phase {
      var __typename: String? = null
      while(true) {
        // selectName gives the index of the next field in RESPONSE_NAMES; any other result ends
        // the loop, so only __typename is taken in this pass.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding restarts the buffered object at its first field; without it the fragment adapter
      // would start after the fields already consumed.
      reader.rewind()
      val championshipData = ChampionshipDataImpl_ResponseAdapter.ChampionshipData.fromJson(reader,
          customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.DisputeData.Phase(
        __typename = __typename ?: missingField(reader, "__typename"),
        championshipData = championshipData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.DisputeData.Phase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object, not under a key of their
      // own.
      ChampionshipDataImpl_ResponseAdapter.ChampionshipData.toJson(writer, customScalarAdapters, value.championshipData)
    }
  }

  /**
   * Same two-pass read as Phase, with LiveWatchSourcesData as the fragment that rereads the
   * object.
   */
  internal object LiveWatchSource : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeData.LiveWatchSource> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.DisputeData.LiveWatchSource {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val liveWatchSourcesData = LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.DisputeData.LiveWatchSource(
        __typename = __typename ?: missingField(reader, "__typename"),
        liveWatchSourcesData = liveWatchSourcesData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.DisputeData.LiveWatchSource
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.toJson(writer,
          customScalarAdapters, value.liveWatchSourcesData)
    }
  }

  internal object DisputeData : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "order",
        "startHour",
        "moment",
        "phase",
        "liveWatchSources"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.DisputeData {
      var name: String? = null
      var order: Int? = null
      var startHour: String? = null
      var moment: MatchMoment? = null
      var phase: com.apollographql.apollo.schedule.data.fragment.DisputeData.Phase? = null
      var liveWatchSources: List<com.apollographql.apollo.schedule.data.fragment.DisputeData.LiveWatchSource?>? = null
      while(true) {
        // Each index picks that field's adapter; for example a key "order" selects index 1 and
        // NullableIntAdapter.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> moment = MatchMoment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the phase object so Phase can rewind it, and nullable() lets a JSON
          // null leave phase as null.
          4 -> phase = Phase.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Adapters wrap inside out: each element may be null, then the list itself may be null.
          // For example [null, {...}] gives a two-entry list whose first entry is null, while JSON
          // null gives a null list.
          5 -> liveWatchSources = LiveWatchSource.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent keys leave the nullable fields null, but an absent moment makes missingField fail
      // instead of taking a default.
      return com.apollographql.apollo.schedule.data.fragment.DisputeData(
        name = name,
        order = order,
        startHour = startHour,
        moment = moment ?: missingField(reader, "moment"),
        phase = phase,
        liveWatchSources = liveWatchSources
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.DisputeData
    ) {
      // All six fields are written even when null, in the same order as RESPONSE_NAMES, so the
      // output has the shape fromJson reads.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("moment")
      MatchMoment_ResponseAdapter.toJson(writer, customScalarAdapters, value.moment)
      writer.name("phase")
      Phase.obj(true).nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("liveWatchSources")
      LiveWatchSource.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.liveWatchSources)
    }
  }
}
