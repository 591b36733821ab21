/*
 * Converts JSON for a transmission fragment to and from TransmissionFragment and its nested
 * BroadcastStatus and Period values. The outer adapter reads and writes the flat fields itself. It
 * hands the broadcastStatus and period objects to the two nested adapters, wrapped by obj() so
 * that each nested object's braces are handled around them. Period is also wrapped by nullable()
 * so that it can accept and emit null. The adapters hold no state beyond their fixed name lists.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TransmissionFragmentImpl_ResponseAdapter {
  public object TransmissionFragment : Adapter<com.apollographql.apollo.confront.data.fragment.TransmissionFragment> {
    /**
     * Order matters here because selectName reports the position of the matched name in this list.
     * The when branches 0–3 in fromJson are tied to these positions, so reordering or inserting
     * names means changing the branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "broadcastStatus",
        "period",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.TransmissionFragment {
      var _id: String? = null
      var _broadcastStatus: com.apollographql.apollo.confront.data.fragment.TransmissionFragment.BroadcastStatus? = null
      var _period: com.apollographql.apollo.confront.data.fragment.TransmissionFragment.Period? = null
      var _url: String? = null
      // Fields are accepted in whatever order they arrive. A repeated name overwrites the earlier
      // value, and any selectName result outside 0–3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _broadcastStatus = BroadcastStatus.obj().fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null for period come through as null instead of failing.
          // broadcastStatus on the line above has no such wrapper.
          2 -> _period = Period.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and broadcastStatus are required, and missingField throws with the field's name if
      // either never appeared. Period and url simply stay null when absent.
      _id ?: missingField(reader, "id")
      _broadcastStatus ?: missingField(reader, "broadcastStatus")
      return com.apollographql.apollo.confront.data.fragment.TransmissionFragment(
        _id,
        _broadcastStatus,
        _period,
        _url
      )
    }

    /**
     * Writes only names and values, not the enclosing braces, so the caller must already have
     * opened the object. Fields are written in this fixed order regardless of the order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.apollographql.apollo.confront.data.fragment.TransmissionFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("broadcastStatus")
      BroadcastStatus.obj().toJson(writer, customScalarAdapters, value.broadcastStatus)
      writer.name("period")
      // When period is null, this writes a JSON null under the name instead of leaving the field
      // out.
      Period.obj().nullable().toJson(writer, customScalarAdapters, value.period)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object BroadcastStatus : Adapter<com.apollographql.apollo.confront.data.fragment.TransmissionFragment.BroadcastStatus> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "label"
    )

    /**
     * Follows the same loop as the outer adapter. Both id and label are required strings, and a
     * missing one throws through missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.TransmissionFragment.BroadcastStatus {
      var _id: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      _id ?: missingField(reader, "id")
      _label ?: missingField(reader, "label")
      return com.apollographql.apollo.confront.data.fragment.TransmissionFragment.BroadcastStatus(
        _id,
        _label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.apollographql.apollo.confront.data.fragment.TransmissionFragment.BroadcastStatus) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  public object Period : Adapter<com.apollographql.apollo.confront.data.fragment.TransmissionFragment.Period> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "label",
        "abbreviation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.TransmissionFragment.Period {
      var _id: String? = null
      var _label: String? = null
      var _abbreviation: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _abbreviation = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required once a period object is present. Only the period object as a
      // whole may be null, through the nullable() wrapper in the outer adapter.
      _id ?: missingField(reader, "id")
      _label ?: missingField(reader, "label")
      _abbreviation ?: missingField(reader, "abbreviation")
      return com.apollographql.apollo.confront.data.fragment.TransmissionFragment.Period(
        _id,
        _label,
        _abbreviation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.apollographql.apollo.confront.data.fragment.TransmissionFragment.Period) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("abbreviation")
      StringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
  }
}
