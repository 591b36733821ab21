/*
 * Converts the TransmissionData fragment and its three nested objects between JSON and Kotlin
 * values, with one adapter object per type. The top-level adapter reads fields in any order by
 * matching each name against its RESPONSE_NAMES list. It hands featuredVideo, period and
 * broadcastStatus to the FeaturedVideo, Period and BroadcastStatus adapters through obj(), adding
 * nullable() where the field may be null. Writing goes the other way, in a fixed field order. The
 * adapters hold no mutable state; partial values live only in local variables of each fromJson
 * call.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TransmissionDataImpl_ResponseAdapter {
  public object TransmissionData :
      Adapter<com.apollographql.apollo.schedule.`data`.fragment.TransmissionData> {
    /**
     * The index of each name here is the code selectName returns, so this order must match the
     * when branches in fromJson. Inserting a name shifts every later branch; for example, "period"
     * sits at index 4 and is read by branch 4.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "hasPreGame", "currentTime",
            "featuredVideo", "period", "broadcastStatus")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.schedule.`data`.fragment.TransmissionData {
      var url: String? = null
      var hasPreGame: Boolean? = null
      var currentTime: String? = null
      var featuredVideo: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.FeaturedVideo? = null
      var period: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.Period? = null
      var broadcastStatus: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.BroadcastStatus? = null

      // Reading stops once selectName gives a value outside 0..5. A repeated name simply
      // overwrites the earlier local, because each branch assigns again.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreGame = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> currentTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the reader enter and leave the nested JSON object around the FeaturedVideo
          // adapter, and nullable() lets a JSON null yield a null field.
          3 -> featuredVideo = FeaturedVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> period = Period.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the two lines above, broadcastStatus has no nullable() wrapper, so the object
          // adapter is applied to the value directly.
          5 -> broadcastStatus = BroadcastStatus.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only broadcastStatus is required. If its name never appeared, missingField is called with
      // the reader and the field name instead of building the value, while the other five fields
      // stay null when absent.
      return com.apollographql.apollo.schedule.`data`.fragment.TransmissionData(
        url = url,
        hasPreGame = hasPreGame,
        currentTime = currentTime,
        featuredVideo = featuredVideo,
        period = period,
        broadcastStatus = broadcastStatus ?: missingField(reader, "broadcastStatus")
      )
    }

    /**
     * Writes all six names in a fixed order, nulls included. It emits only names and values, so
     * the writer must already be inside an object, which obj() provides when this adapter is
     * nested.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("hasPreGame")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreGame)

      writer.name("currentTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTime)

      writer.name("featuredVideo")
      FeaturedVideo.obj().nullable().toJson(writer, customScalarAdapters, value.featuredVideo)

      writer.name("period")
      Period.obj().nullable().toJson(writer, customScalarAdapters, value.period)

      writer.name("broadcastStatus")
      BroadcastStatus.obj().toJson(writer, customScalarAdapters, value.broadcastStatus)
    }
  }

  public object FeaturedVideo :
      Adapter<com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.FeaturedVideo> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.FeaturedVideo {
      // id is an optional Int, so an object with no id, such as {}, yields FeaturedVideo(id =
      // null) rather than a missing-field call.
      var id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.FeaturedVideo(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.FeaturedVideo
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Period :
      Adapter<com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.Period> {
    /**
     * The indices 0..2 must match the branches in fromJson below, as in the top-level adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "label", "abbreviation")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.Period {
      var id: String? = null
      var label: String? = null
      var abbreviation: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three Period fields use the non-null StringAdapter and are all required. A period
          // object carrying only id and label reaches missingField for "abbreviation".
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> abbreviation = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.Period(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label"),
        abbreviation = abbreviation ?: missingField(reader, "abbreviation")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.Period
    ) {
      // The reader matches fields by name, so reading these values back does not depend on this
      // write order.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("abbreviation")
      StringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
  }

  public object BroadcastStatus :
      Adapter<com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.BroadcastStatus> {
    /**
     * The indices 0 and 1 map to id and label in fromJson, so reordering this list needs the
     * branches changed to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "label")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.BroadcastStatus {
      var id: String? = null
      var label: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both id and label must appear. If only one of them is present, missingField is called for
      // the absent one.
      return com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.BroadcastStatus(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.`data`.fragment.TransmissionData.BroadcastStatus
    ) {
      // Both values go through the non-null StringAdapter, matching the required fields that
      // fromJson enforces.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
