/*
 * Converts JSON responses to and from the TrFields fragment model and its nested Period and
 * BroadcastStatus objects. Each adapter's fromJson reads keys into local nullable variables by
 * their position in its RESPONSE_NAMES list, checks the required ones and builds the model. Its
 * toJson writes every key back in that same order. The TrFields adapter hands its period and
 * broadcastStatus values to the Period and BroadcastStatus adapters wrapped with obj(), which
 * reads or writes the braces of the nested object around them. None of the three adapters opens or
 * closes its own object, so the caller must.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object TrFieldsImpl_ResponseAdapter {
  public object TrFields : Adapter<com.apollographql.apollo.schedule.fragment.TrFields> {
    /**
     * Each name's index is the branch number in fromJson below, so adding or reordering a name
     * means moving the matching when branch too. toJson does not read this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "subtitle",
        "url", "timerStatus", "period", "timerStart", "currentTime", "hasTimer", "broadcastStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.TrFields {
      // Every local starts as null so that, after the loop, a key absent from the response can be
      // told apart from one that was read.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var url: String? = null
      var timerStatus: String? = null
      var period: com.apollographql.apollo.schedule.fragment.TrFields.Period? = null
      var timerStart: String? = null
      var currentTime: String? = null
      var hasTimer: Boolean? = null
      var broadcastStatus: com.apollographql.apollo.schedule.fragment.TrFields.BroadcastStatus? = null
      while(true) {
        // Example: keys arriving as id, then hasTimer, then the end of the object make selectName
        // return 1, then 9, then -1. That last result hits else and ends the loop with the other
        // locals still null. A key that appears twice keeps its later value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> timerStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the braces that Period.fromJson does not read itself, and nullable() lets
          // a JSON null leave period as null.
          6 -> period = Period.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> timerStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> currentTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> hasTimer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike period, broadcastStatus has no nullable() wrapper, which matches its required
          // place in the model.
          10 -> broadcastStatus = BroadcastStatus.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename, id and broadcastStatus are required. missingField throws for an absent
      // one, so the !! in the constructor call only runs on values that were set, while optional
      // fields pass through as null.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (broadcastStatus == null) {
        missingField(reader, "broadcastStatus")
      }
      return com.apollographql.apollo.schedule.fragment.TrFields(
        __typename = __typename!!,
        id = id!!,
        title = title,
        subtitle = subtitle,
        url = url,
        timerStatus = timerStatus,
        period = period,
        timerStart = timerStart,
        currentTime = currentTime,
        hasTimer = hasTimer,
        broadcastStatus = broadcastStatus!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.fragment.TrFields,
    ) {
      // Every key is written in RESPONSE_NAMES order, nulls included. The writer must already be
      // inside an object, because this method never begins or ends one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("timerStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timerStatus)

      writer.name("period")
      // This uses the same obj().nullable() wrapping as fromJson and writes either the braces
      // around period or a bare null.
      Period.obj().nullable().toJson(writer, customScalarAdapters, value.period)

      writer.name("timerStart")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timerStart)

      writer.name("currentTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTime)

      writer.name("hasTimer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTimer)

      writer.name("broadcastStatus")
      BroadcastStatus.obj().toJson(writer, customScalarAdapters, value.broadcastStatus)
    }
  }

  public object Period : Adapter<com.apollographql.apollo.schedule.fragment.TrFields.Period> {
    /**
     * Unlike in TrFields, every Period field is required, so a period object without a label fails
     * the read even though period itself may be null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.TrFields.Period {
      var __typename: String? = null
      var id: String? = null
      var label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      return com.apollographql.apollo.schedule.fragment.TrFields.Period(
        __typename = __typename!!,
        id = id!!,
        label = label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.fragment.TrFields.Period,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads and writes a single required id, so an empty broadcastStatus object reaches missingField
   * for id.
   */
  public object BroadcastStatus :
      Adapter<com.apollographql.apollo.schedule.fragment.TrFields.BroadcastStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.TrFields.BroadcastStatus {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return com.apollographql.apollo.schedule.fragment.TrFields.BroadcastStatus(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.fragment.TrFields.BroadcastStatus,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
