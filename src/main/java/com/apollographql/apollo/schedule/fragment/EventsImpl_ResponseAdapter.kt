/*
 * Converts JSON to and from the Events fragment and its nested Match. Events.fromJson reads
 * __typename and match by name and hands the match object to the Match adapter wrapped by
 * obj(true). Match then reads its own __typename, rewinds, and lets
 * MatchFieldsImpl_ResponseAdapter parse that same object into MatchFields. The buffering that
 * obj(true) sets up is what makes the rewind possible, so the two adapters must stay paired this
 * way. toJson follows the same path when writing.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EventsImpl_ResponseAdapter {
  object Events : Adapter<com.apollographql.apollo.schedule.fragment.Events> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "match"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.Events {
      var __typename: String? = null
      var match: com.apollographql.apollo.schedule.fragment.Events.Match? = null
      while (true) {
        // selectName gives the key's index in RESPONSE_NAMES. Keys may come in either order, and
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) opens the nested object and buffers it, so Match.fromJson can rewind over
          // it.
          1 -> match =
              Match.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a null here ends the parse and the constructor below only
      // sees non-null values. Both keys must be present.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (match == null) {
        missingField(reader, "match")
      }
      return com.apollographql.apollo.schedule.fragment.Events(
        __typename = __typename,
        match = match
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.fragment.Events
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("match")
      // The same obj(true) wrapping supplies the begin and end of the match object, which
      // Match.toJson does not write itself.
      Match.obj(true).toJson(writer, customScalarAdapters, value.match)
    }
  }

  object Match : Adapter<com.apollographql.apollo.schedule.fragment.Events.Match> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.fragment.Events.Match {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered match object so MatchFields sees every
      // key again, including the __typename read above. Without it, the loop has already consumed
      // the object.
      reader.rewind()
      val matchFields = MatchFieldsImpl_ResponseAdapter.MatchFields.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.schedule.fragment.Events.Match(
        __typename = __typename,
        matchFields = matchFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.fragment.Events.Match
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The MatchFields keys go straight into the object opened around Match, so they sit beside
      // __typename rather than under a key of their own.
      MatchFieldsImpl_ResponseAdapter.MatchFields.toJson(writer, customScalarAdapters,
          value.matchFields)
    }
  }
}
