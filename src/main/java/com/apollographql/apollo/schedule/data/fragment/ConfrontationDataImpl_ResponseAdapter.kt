/*
 * Converts the ConfrontationData fragment between JSON and its Kotlin model in both directions.
 * ConfrontationData reads six nullable keys and hands the phase and liveWatchSources objects to
 * the Phase and LiveWatchSource adapters. Each of those reads __typename, rewinds, and lets
 * another fragment adapter read the same object again. Writing mirrors this, with obj adding the
 * object braces.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.data.type.WinnerResult
import com.apollographql.apollo.schedule.data.type.adapter.WinnerResult_ResponseAdapter

object ConfrontationDataImpl_ResponseAdapter {
  /**
   * Used here through obj(true), which buffers each object so the rewind below can work.
   */
  object LiveWatchSource : Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationData.LiveWatchSource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.ConfrontationData.LiveWatchSource {
      // Stays null if the object has no __typename key, which the constructor call below turns
      // into a missingField failure.
      var __typename: String? = null
      while (true) {
        // RESPONSE_NAMES holds only __typename, so any index other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees every key,
      // including those the loop already passed.
      reader.rewind()
      // Second pass over the same object, building the nested LiveWatchSourcesData.
      val liveWatchSources_liveWatchSources_LiveWatchSource = LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationData.LiveWatchSource(
        __typename = __typename ?: missingField(reader, "__typename"),
        liveWatchSourcesData = liveWatchSources_liveWatchSources_LiveWatchSource
      )
    }

    /**
     * Writes only names and values; the enclosing braces come from the obj wrapper in
     * ConfrontationData.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.data.fragment.ConfrontationData.LiveWatchSource) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, flattening the
      // wrapper back into one object.
      LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.toJson(writer, customScalarAdapters, value.liveWatchSourcesData)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object ConfrontationData : Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationData> {
    /**
     * Every field is optional: an absent key leaves its variable null, and the model is built with
     * no missingField checks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.ConfrontationData {
      var startHour: String? = null
      var result: WinnerResult? = null
      var canceled: Boolean? = null
      var suspended: Boolean? = null
      var phase: com.apollographql.apollo.schedule.data.fragment.ConfrontationData.Phase? = null
      var liveWatchSources: List<com.apollographql.apollo.schedule.data.fragment.ConfrontationData.LiveWatchSource?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = WinnerResult_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> canceled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> suspended = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the phase object so Phase.fromJson can rewind it; nullable turns a
          // JSON null into a null phase.
          4 -> phase = Phase.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Read from the inside out: each element is a buffered LiveWatchSource object or null,
          // the elements form a list, and the whole list may itself be null.
          5 -> liveWatchSources = LiveWatchSource.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationData(
        startHour = startHour,
        result = result,
        canceled = canceled,
        suspended = suspended,
        phase = phase,
        liveWatchSources = liveWatchSources
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order, writing null values as well.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.data.fragment.ConfrontationData) {
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("result")
      WinnerResult_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.result)
      writer.name("canceled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canceled)
      writer.name("suspended")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.suspended)
      writer.name("phase")
      Phase.obj(true).nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("liveWatchSources")
      LiveWatchSource.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.liveWatchSources)
    }

    /**
     * Each key's position must match its branch in fromJson: "phase" is at index 4, so it selects
     * branch 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("startHour", "result", "canceled", "suspended", "phase", "liveWatchSources")
  }

  object Phase : Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationData.Phase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.ConfrontationData.Phase {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, ChampionshipData would start reading after the keys the loop above
      // already consumed.
      reader.rewind()
      val phase_championshipData = ChampionshipDataImpl_ResponseAdapter.ChampionshipData.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationData.Phase(
        __typename = __typename ?: missingField(reader, "__typename"),
        championshipData = phase_championshipData
      )
    }

    /**
     * As in LiveWatchSource, the braces come from obj(true), and the fragment's fields follow
     * __typename in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.schedule.data.fragment.ConfrontationData.Phase) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ChampionshipDataImpl_ResponseAdapter.ChampionshipData.toJson(writer, customScalarAdapters, value.championshipData)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
