/*
 * Parses and writes an event whose fields depend on its runtime type. fromJson first scans the
 * object for __typename. Then, for each of the four event kinds, it checks whether that type name
 * matches. On a match it rewinds the reader to the start of the object and lets that kind's
 * fragment adapter read the same fields again. toJson writes __typename and then lets each present
 * fragment adapter write its fields into the same open object, so the fragments' fields end up
 * merged with no nesting.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object EventImpl_ResponseAdapter {
  object Event : Adapter<com.apollographql.apollo.schedule.data.fragment.Event> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.Event {
      // This pass looks only for __typename; the kind-specific fields are read afterwards by the
      // fragment adapters once the reader is rewound.
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without __typename cannot be dispatched, so it fails here with
      // IllegalStateException instead of returning an Event.
      val `__typename_` = __typename ?: throw IllegalStateException("__typename was not found")
      var matchEventData: MatchEventData? = null
      // Each kind is tested on its own against the same type name. For example, __typename
      // "DisputeEventKind" leaves matchEventData and confrontationEventData null and fills only
      // disputeEventData. A type name matching none of the four yields an Event with all four
      // fields null.
      if(possibleTypes("MatchEventKind").evaluate(
          customScalarAdapters.falseVariables, `__typename_`,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind
        reader.rewind()
        matchEventData = MatchEventDataImpl_ResponseAdapter.MatchEventData.fromJson(reader,
            customScalarAdapters)
      }
      var confrontationEventData: ConfrontationEventData? = null
      if(possibleTypes("ConfrontationEventKind").evaluate(
          customScalarAdapters.falseVariables, `__typename_`,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind
        reader.rewind()
        confrontationEventData =
            ConfrontationEventDataImpl_ResponseAdapter.ConfrontationEventData.fromJson(reader,
            customScalarAdapters)
      }

      var disputeEventData: DisputeEventData? = null
      if (possibleTypes("DisputeEventKind").evaluate(
              customScalarAdapters.falseVariables, `__typename_`,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // Needed because the first pass, and any earlier fragment read, has already consumed the
          // object's fields.
          reader.rewind()
          disputeEventData = DisputeEventDataImpl_ResponseAdapter.DisputeEventData.fromJson(
              reader,
              customScalarAdapters
          )
      }

      var ceremonyEventData: CeremonyEventData? = null
      if (possibleTypes("CeremonyEventKind").evaluate(
              customScalarAdapters.falseVariables, `__typename_`,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          ceremonyEventData =
              CeremonyEventDataImpl_ResponseAdapter.CeremonyEventData.fromJson(reader,
                  customScalarAdapters)
      }

      return com.apollographql.apollo.schedule.data.fragment.Event(
        __typename = `__typename_`,
        matchEventData = matchEventData,
        confrontationEventData = confrontationEventData,
          disputeEventData = disputeEventData,
          ceremonyEventData = ceremonyEventData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.Event
    ) {
      // There is no beginObject here, so the caller must have opened the enclosing object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments write no field name of their own. Skipping the null ones means only the matching
      // kind's fields appear next to __typename.
      if(value.matchEventData != null) {
        MatchEventDataImpl_ResponseAdapter.MatchEventData.toJson(writer, customScalarAdapters,
            value.matchEventData)
      }
      if(value.confrontationEventData != null) {
        ConfrontationEventDataImpl_ResponseAdapter.ConfrontationEventData.toJson(writer,
            customScalarAdapters, value.confrontationEventData)
      }
        if (value.disputeEventData != null) {
            DisputeEventDataImpl_ResponseAdapter.DisputeEventData.toJson(
                writer,
                customScalarAdapters,
                value.disputeEventData
            )
        }

        if (value.ceremonyEventData != null) {
            CeremonyEventDataImpl_ResponseAdapter.CeremonyEventData.toJson(
                writer,
                customScalarAdapters,
                value.ceremonyEventData
            )
        }
    }
  }
}
