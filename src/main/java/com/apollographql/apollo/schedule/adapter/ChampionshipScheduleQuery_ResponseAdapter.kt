/*
 * Converts the championship schedule query's JSON response to and from its Kotlin model classes.
 * Data reads a list of schedules. Each schedule reads a championship plus past, now and future
 * lists, and each list element reads only __typename and then rewinds to parse the same object
 * again with the Events fragment adapter. Reading goes field by field through selectName until no
 * listed index comes back. Writing emits the same names in a fixed order. The adapters keep no
 * state beyond their constant name lists.
 */
package com.apollographql.apollo.schedule.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.schedule.ChampionshipScheduleQuery
import com.apollographql.apollo.schedule.fragment.Events
import com.apollographql.apollo.schedule.fragment.EventsImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER",
    "UNUSED_VARIABLE")
@StabilityInferred(parameters = 1)
object ChampionshipScheduleQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<ChampionshipScheduleQuery.Data> {
    /**
     * Each name's position must match its branch number in fromJson, because selectName returns
     * the index of the matched name.
     */
    val RESPONSE_NAMES: List<String> = listOf("championshipSchedules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChampionshipScheduleQuery.Data {
      // Stays null if the key never appears, and Data accepts that, so a response without
      // championshipSchedules still yields a Data.
      var _championshipSchedules: List<ChampionshipScheduleQuery.ChampionshipSchedule?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj parses one schedule object, nullable allows
          // null entries, list parses the array, and the outer nullable allows the whole field to
          // be null. For example, [null, {...}] gives a two-element list whose first entry is
          // null.
          0 -> _championshipSchedules =
              ChampionshipSchedule.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChampionshipScheduleQuery.Data(
        championshipSchedules = _championshipSchedules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChampionshipScheduleQuery.Data
    ) {
      writer.name("championshipSchedules")
      // Uses the same chain as fromJson, so a value written here parses back to an equal shape.
      ChampionshipSchedule.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.championshipSchedules)
    }
  }

  @StabilityInferred(parameters = 0)
  object ChampionshipSchedule : Adapter<ChampionshipScheduleQuery.ChampionshipSchedule> {
    /**
     * Indices 0 to 3 here line up with the four branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("championship", "past", "now", "future")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChampionshipScheduleQuery.ChampionshipSchedule {
      var _championship: ChampionshipScheduleQuery.Championship? = null
      var _past: List<ChampionshipScheduleQuery.Past?>? = null
      var _now: List<ChampionshipScheduleQuery.Now?>? = null
      var _future: List<ChampionshipScheduleQuery.Future?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _championship =
              Championship.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object so that the element adapter can rewind and read
          // it a second time. The list itself is not nullable, so a JSON null here is rejected by
          // the list adapter.
          1 -> _past =
              Past.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          2 -> _now =
              Now.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          3 -> _future =
              Future.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only championship may be absent. A missing past, now or future key makes missingField
      // raise an error that names the key, instead of building a half-filled schedule.
      return ChampionshipScheduleQuery.ChampionshipSchedule(
        championship = _championship,
        past = _past ?: missingField(reader, "past"),
        now = _now ?: missingField(reader, "now"),
        future = _future ?: missingField(reader, "future")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChampionshipScheduleQuery.ChampionshipSchedule
    ) {
      writer.name("championship")
      // A null championship is written as JSON null because of the nullable wrapper.
      Championship.obj().nullable().toJson(writer, customScalarAdapters,
          value.championship)
      writer.name("past")
      Past.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.past)
      writer.name("now")
      Now.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.now)
      writer.name("future")
      Future.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.future)
    }
  }

  @StabilityInferred(parameters = 0)
  object Championship : Adapter<ChampionshipScheduleQuery.Championship> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChampionshipScheduleQuery.Championship {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Accepts JSON null, which leaves name null the same way an absent key does.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChampionshipScheduleQuery.Championship(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChampionshipScheduleQuery.Championship
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  @StabilityInferred(parameters = 0)
  object Past : Adapter<ChampionshipScheduleQuery.Past> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChampionshipScheduleQuery.Past {
      // Stays null unless the type check below passes.
      var _events: Events? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string, unlike the nullable name adapter in
          // Championship.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException if the object had no __typename, since the fragment decision
      // depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object as the Events fragment when the type matches
      if (possibleTypes("SoccerEvent").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // This works only because the list used obj(true): rewind returns to the start of the
        // buffered object, so the fragment adapter sees every field, including those the loop
        // above passed over. For example, __typename "SoccerEvent" fills events, while any other
        // type leaves events null.
        reader.rewind()
        _events = EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      }
      return ChampionshipScheduleQuery.Past(
        __typename = __typename,
        events = _events
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChampionshipScheduleQuery.Past
    ) {
      // The fragment's fields are written into the same object right after __typename, so the
      // output is one flat object. It matches the single object that fromJson read twice.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When events is null, only __typename is written for this element.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object Now : Adapter<ChampionshipScheduleQuery.Now> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChampionshipScheduleQuery.Now {
      var _events: Events? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in Past, this is a required string, and it alone decides whether the fragment is
          // parsed.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object as the Events fragment when the type matches
      if (possibleTypes("SoccerEvent").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Same rewind as in Past, which depends on the obj(true) buffering set up in
        // ChampionshipSchedule's now branch.
        reader.rewind()
        _events = EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      }
      return ChampionshipScheduleQuery.Now(
        __typename = __typename,
        events = _events
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChampionshipScheduleQuery.Now
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Same flat layout as Past: the fragment fields join the __typename object, or are left out
      // when events is null.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object Future : Adapter<ChampionshipScheduleQuery.Future> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChampionshipScheduleQuery.Future {
      var _events: Events? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same required __typename read as in Past and Now.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object as the Events fragment when the type matches
      if (possibleTypes("SoccerEvent").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Same rewind as in Past, which depends on the obj(true) buffering set up in
        // ChampionshipSchedule's future branch.
        reader.rewind()
        _events = EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      }
      return ChampionshipScheduleQuery.Future(
        __typename = __typename,
        events = _events
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChampionshipScheduleQuery.Future
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Same flat output as Past and Now: __typename only, or __typename followed by the Events
      // fragment fields.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }
}
