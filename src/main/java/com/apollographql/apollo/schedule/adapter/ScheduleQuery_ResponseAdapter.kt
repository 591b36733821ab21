/*
 * Converts the JSON response of the schedule query into ScheduleQuery.Data and back, one adapter
 * object per level of the result. Data reads the required agenda object. Agenda reads __typename
 * and three required lists, past, now and future, whose entries may be null. Each entry is read by
 * Past, Now or Future, which first find __typename, then rewind the buffered reader and let the
 * Events fragment adapter read the same object again when the type matches. Writing walks the same
 * path in the same key order.
 */
package com.apollographql.apollo.schedule.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.schedule.ScheduleQuery
import com.apollographql.apollo.schedule.fragment.Events
import com.apollographql.apollo.schedule.fragment.EventsImpl_ResponseAdapter

@Suppress("UNCHECKED_CAST")
public object ScheduleQuery_ResponseAdapter {
  /**
   * On Query.agenda
   */
  public object Agenda : Adapter<ScheduleQuery.Agenda> {
    /**
     * The position of each name matters: selectName returns an index into this list, and the when
     * branches in fromJson match it (0 is __typename and 3 is future).
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "past", "now", "future")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleQuery.Agenda {
      // Every field starts as null, so a value still null after the loop means its key never
      // appeared in the object.
      var _typename: String? = null
      var _past: List<ScheduleQuery.Past?>? = null
      var _now: List<ScheduleQuery.Now?>? = null
      var _future: List<ScheduleQuery.Future?>? = null
      // Keys may arrive in any order, and each one fills its own variable; any result of
      // selectName other than 0 to 3 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->       _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element, which Past.fromJson needs because it rewinds the
          // reader. nullable() allows null entries inside the list, but the list itself is still
          // required.
          1 ->       _past =
              Past.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          2 ->       _now = Now.obj(
              true).nullable().list().fromJson(reader, customScalarAdapters)
          3 ->       _future =
              Future.obj(
              true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key fails the whole parse through missingField. For example, an object with
      // __typename, past and now but no future fails here, even if the lists were already read.
      val __typename = _typename ?: missingField(reader, "__typename")
      val past = _past ?: missingField(reader, "past")
      val now = _now ?: missingField(reader, "now")
      val future = _future ?: missingField(reader, "future")
      return ScheduleQuery.Agenda(
        __typename = __typename,
        past = past,
        now = now,
        future = future
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduleQuery.Agenda,
    ) {
      // Only names and values are written here; the enclosing object is opened and closed by the
      // obj() wrapper the caller uses.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("past")
      Past.obj(
          true).nullable().list().toJson(writer, customScalarAdapters, value.past)

      writer.name("now")
      Now.obj(
          true).nullable().list().toJson(writer, customScalarAdapters, value.now)

      writer.name("future")
      Future.obj(
          true).nullable().list().toJson(writer, customScalarAdapters, value.future)
    }
  }

  /**
   * On Agenda.past
   */
  public object Past : Adapter<ScheduleQuery.Past> {
    /**
     * Only __typename is selected directly; the fields of the Events fragment are read in a second
     * pass by EventsImpl_ResponseAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleQuery.Past {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Agenda, a missing __typename throws IllegalStateException with this message through
      // checkNotNull, not through missingField.
      val __typename = checkNotNull(_typename) { "__typename was not found" }
      // The type condition is checked against the type name just read. "SoccerEvent" gives a
      // parsed Events fragment, and any other name leaves events null.
      val events: Events? = if (possibleTypes("SoccerEvent").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))
      {
        // The first pass has already moved past the object's fields, so the reader goes back to
        // the start of the object, which the obj(true) buffering allows, and the fragment adapter
        // reads it from there.
        reader.rewind()
        EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      } else null
      return ScheduleQuery.Past(
        __typename = __typename,
        events = events
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduleQuery.Past,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written with no name of their own, so they sit in the same
      // object beside __typename. When events is null, only __typename is written.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  /**
   * On Agenda.now
   */
  public object Now : Adapter<ScheduleQuery.Now> {
    /**
     * Now follows the same two-pass read as Past: first __typename, then rewind and read the
     * fragment when the type is SoccerEvent.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleQuery.Now {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = checkNotNull(_typename) { "__typename was not found" }
      // With any type other than SoccerEvent, the element keeps only its __typename and events is
      // null.
      val events: Events? = if (possibleTypes("SoccerEvent").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))
      {
        reader.rewind()
        EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      } else null
      return ScheduleQuery.Now(
        __typename = __typename,
        events = events
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduleQuery.Now,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  /**
   * On Agenda.future
   */
  public object Future : Adapter<ScheduleQuery.Future> {
    /**
     * Future uses the same two-pass read as Past and Now, with the same SoccerEvent condition.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleQuery.Future {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = checkNotNull(_typename) { "__typename was not found" }
      val events: Events? = if (possibleTypes("SoccerEvent").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))
      {
        reader.rewind()
        EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      } else null
      return ScheduleQuery.Future(
        __typename = __typename,
        events = events
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduleQuery.Future,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // If events is null on write, the later read of this object yields events as null for a
      // SoccerEvent type, because the fragment adapter finds none of its own fields.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  /**
   * TopMost Query
   */
  public object Data : Adapter<ScheduleQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("agenda")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleQuery.Data {
      var _agenda: ScheduleQuery.Agenda? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Agenda is wrapped without buffering, because Agenda.fromJson never rewinds the reader.
          0 -> _agenda = Agenda.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no agenda key fails here, so Data always holds a non-null agenda.
      val agenda = _agenda ?: missingField(reader, "agenda")
      return ScheduleQuery.Data(
        agenda = agenda
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduleQuery.Data,
    ) {
      writer.name("agenda")
      Agenda.obj().toJson(writer, customScalarAdapters, value.agenda)
    }
  }
}
