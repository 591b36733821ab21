/*
 * Converts the JSON response of ScheduleFilterQuery to and from its Kotlin model classes. Data
 * reads the single "agenda" object through Agenda, which reads three lists whose elements are
 * decoded by Past, Now or Future. Those element adapters read "__typename", then rewind the reader
 * and hand the same object to EventImpl_ResponseAdapter.Event, so one JSON object yields both the
 * type name and the event fragment. Writing mirrors reading: each adapter emits its own fields by
 * name and lets the nested adapters write the rest.
 */
package com.apollographql.apollo.schedule.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.data.ScheduleFilterQuery
import com.apollographql.apollo.schedule.data.fragment.EventImpl_ResponseAdapter

object ScheduleFilterQuery_ResponseAdapter {
  // Agenda

  object Agenda : Adapter<ScheduleFilterQuery.Agenda> {
    /**
     * Order matters, because selectName returns the index into this list, so 0, 1 and 2 map to the
     * past, now and future branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "past",
      "now",
      "future"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleFilterQuery.Agenda {
      var _past: List<ScheduleFilterQuery.Past?>? = null
      var _now: List<ScheduleFilterQuery.Now?>? = null
      var _future: List<ScheduleFilterQuery.Future?>? = null

      // Fields may arrive in any order, and the loop ends once selectName returns any index other
      // than 0, 1 or 2.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) builds the buffered object adapter, which the element adapters need because
          // they rewind the reader; nullable() allows null entries and list() reads the JSON
          // array.
          0 -> _past = Past.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _now = Now.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          2 -> _future = Future.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A list still null because its key never appeared makes missingField throw, while an empty
      // list is accepted as is.
      val __past = _past ?: missingField(reader, "past")
      val __now = _now ?: missingField(reader, "now")
      val __future = _future ?: missingField(reader, "future")
      return ScheduleFilterQuery.Agenda(past = __past, now = __now, future = __future)
    }

    /**
     * Writes the three lists in the same order as RESPONSE_NAMES, each through the same buffered
     * adapter chain used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduleFilterQuery.Agenda) {
      writer.name("past")
      Past.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.past)

      writer.name("now")
      Now.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.now)

      writer.name("future")
      Future.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.future)
    }
  }


  // Data

  object Data : Adapter<ScheduleFilterQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "agenda"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleFilterQuery.Data {
      var _agenda: ScheduleFilterQuery.Agenda? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Agenda is read without buffering because Agenda never rewinds the reader.
          0 -> _agenda = Agenda.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      val __agenda = _agenda ?: missingField(reader, "agenda")
      return ScheduleFilterQuery.Data(agenda = __agenda)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduleFilterQuery.Data) {
      writer.name("agenda")
      Agenda.obj().toJson(writer, customScalarAdapters, value.agenda)
    }
  }


  // Future

  object Future : Adapter<ScheduleFilterQuery.Future> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass keeps only __typename; every other field of the object is left for the event
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleFilterQuery.Future {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns the reader to the start of this object so the fragment adapter sees
      // every field again; this relies on the enclosing list having been read through obj(true).
      reader.rewind()
      val event = EventImpl_ResponseAdapter.Event.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read, so a missing type name fails after the
      // event has already been parsed.
      val __typename = _typename ?: missingField(reader, "__typename")
      return ScheduleFilterQuery.Future(__typename = __typename, event = event)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduleFilterQuery.Future) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own fields into the same JSON object, right after __typename.
      EventImpl_ResponseAdapter.Event.toJson(writer, customScalarAdapters, value.event)
    }
  }


  // Now

  object Now : Adapter<ScheduleFilterQuery.Now> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleFilterQuery.Now {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Future, the rewind lets the event adapter parse this object again from its first
      // field.
      reader.rewind()
      val event = EventImpl_ResponseAdapter.Event.fromJson(reader, customScalarAdapters)
      val __typename = _typename ?: missingField(reader, "__typename")
      return ScheduleFilterQuery.Now(__typename = __typename, event = event)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduleFilterQuery.Now) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EventImpl_ResponseAdapter.Event.toJson(writer, customScalarAdapters, value.event)
    }
  }


  // Past

  object Past : Adapter<ScheduleFilterQuery.Past> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleFilterQuery.Past {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Future, the rewind lets the event adapter parse this object again from its first
      // field.
      reader.rewind()
      val event = EventImpl_ResponseAdapter.Event.fromJson(reader, customScalarAdapters)
      val __typename = _typename ?: missingField(reader, "__typename")
      return ScheduleFilterQuery.Past(__typename = __typename, event = event)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduleFilterQuery.Past) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EventImpl_ResponseAdapter.Event.toJson(writer, customScalarAdapters, value.event)
    }
  }
}
