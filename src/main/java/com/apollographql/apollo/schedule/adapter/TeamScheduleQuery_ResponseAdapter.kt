/*
 * Converts the JSON response of the team schedule query into nested TeamScheduleQuery objects and
 * writes them back out, with one adapter object per selection level. Data is the entry point: it
 * reads teamSchedule through TeamSchedule, which reads featuredMatch and championshipsEditions and
 * then rewinds so the TeamFields fragment adapter can reread the same object. ChampionshipsEdition
 * leads to Championship and CurrentPhase, CurrentPhase to Agenda, and Agenda to lists of Past, Now
 * and Future. Those three read __typename and then parse the Events fragment only when the type
 * condition holds.
 */
package com.apollographql.apollo.schedule.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.compat.BooleanExpressions.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.schedule.TeamScheduleQuery
import com.apollographql.apollo.schedule.fragment.Events
import com.apollographql.apollo.schedule.fragment.EventsImpl_ResponseAdapter
import com.apollographql.apollo.schedule.fragment.MatchFieldsImpl_ResponseAdapter
import com.apollographql.apollo.schedule.fragment.TeamFieldsImpl_ResponseAdapter

/**
 * Responses received over the network can be parsed using one of the adapters in this class.
 */
public object TeamScheduleQuery_ResponseAdapter {
  /**
   * Reads the three event lists of a phase agenda; all three keys are required, but each list may
   * hold null entries.
   */
  public object Agenda: Adapter<TeamScheduleQuery.Agenda> {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this exact order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("past", "now", "future")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.Agenda {
      var past: List<TeamScheduleQuery.Past?>? = null
      var now: List<TeamScheduleQuery.Now?>? = null
      var future: List<TeamScheduleQuery.Future?>? = null
      // Each pass consumes one known key and its value; the loop ends when selectName yields an
      // index outside 0..2.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element object so that Past.fromJson can rewind over it, and
          // nullable().list() lets an element be JSON null while the list itself must be present.
          0 -> past = Past.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> now = Now.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          2 -> future = Future.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required key counts as missing only when it is absent or null, not when it is empty. For
      // {"past":[],"now":[null],"future":[{"__typename":"SoccerEvent"}]}, past is an empty list,
      // now holds one null and future holds one Future, so none of these checks fires.
      if (past == null) {
        missingField(reader, "past")
      }
      if (now == null) {
        missingField(reader, "now")
      }
      if (future == null) {
        missingField(reader, "future")
      }
      return TeamScheduleQuery.Agenda(
        past = past,
        now = now,
        future = future
      )
    }

    /**
     * Writes only name/value pairs; the enclosing obj() adapter opens and closes the JSON object
     * around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.Agenda) {
      writer.name("past")
      Past.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.past)
      writer.name("now")
      Now.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.now)
      writer.name("future")
      Future.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.future)
    }
  }

  public object ChampionshipsEdition: Adapter<TeamScheduleQuery.ChampionshipsEdition> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "championship", "currentPhase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.ChampionshipsEdition {
      var name: String? = null
      var championship: TeamScheduleQuery.Championship? = null
      var currentPhase: TeamScheduleQuery.CurrentPhase? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name is read with the non-null StringAdapter, while championship and currentPhase may
          // each be null or absent and then stay null.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> championship = Championship.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> currentPhase = CurrentPhase.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name is enforced here; a missing championship or currentPhase still yields an
      // edition.
      if (name == null) {
        missingField(reader, "name")
      }
      return TeamScheduleQuery.ChampionshipsEdition(
        name = name,
        championship = championship,
        currentPhase = currentPhase
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.ChampionshipsEdition) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
      writer.name("currentPhase")
      CurrentPhase.obj().nullable().toJson(writer, customScalarAdapters, value.currentPhase)
    }
  }

  public object CurrentPhase: Adapter<TeamScheduleQuery.CurrentPhase> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "type", "format", "agenda")

    /**
     * Every field is optional: absent keys leave their variables null, and no missingField check
     * follows the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.CurrentPhase {
      var name: String? = null
      var type: String? = null
      var format: String? = null
      var agenda: TeamScheduleQuery.Agenda? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Agenda is wrapped with obj() without buffering because Agenda.fromJson never rewinds
          // the reader.
          3 -> agenda = Agenda.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      return TeamScheduleQuery.CurrentPhase(
        name = name,
        type = type,
        format = format,
        agenda = agenda
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.CurrentPhase) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("agenda")
      Agenda.obj().nullable().toJson(writer, customScalarAdapters, value.agenda)
    }
  }

  /**
   * Reads a single optional name; any other keys in the object are not captured in the result.
   */
  public object Championship: Adapter<TeamScheduleQuery.Championship> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.Championship {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamScheduleQuery.Championship(
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.Championship) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object TeamSchedule: Adapter<TeamScheduleQuery.TeamSchedule> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "featuredMatch",
        "championshipsEditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.TeamSchedule {
      // __typename is read with StringAdapter, so a JSON null there fails inside the adapter
      // rather than reaching the check below.
      var __typename: String? = null
      var featuredMatch: TeamScheduleQuery.FeaturedMatch? = null
      var championshipsEditions: List<TeamScheduleQuery.ChampionshipsEdition?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> featuredMatch = FeaturedMatch.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and its elements are nullable, so an absent key, a null list and null
          // entries are all accepted.
          2 -> championshipsEditions =
              ChampionshipsEdition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this buffered object so the fragment adapter can parse
      // its own fields from the same JSON; this works only because Data wraps TeamSchedule in
      // obj(true).
      reader.rewind()
      val teamFields = TeamFieldsImpl_ResponseAdapter.TeamFields.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment has been parsed, so an error raised by the fragment
      // adapter surfaces before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return TeamScheduleQuery.TeamSchedule(
        __typename = __typename,
        featuredMatch = featuredMatch,
        championshipsEditions = championshipsEditions,
        teamFields = teamFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.TeamSchedule) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("featuredMatch")
      FeaturedMatch.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.featuredMatch)
      writer.name("championshipsEditions")
      ChampionshipsEdition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.championshipsEditions)
      // The fragment writes its fields into the same object with no key of its own, merging them
      // with the fields written above.
      TeamFieldsImpl_ResponseAdapter.TeamFields.toJson(writer, customScalarAdapters, value.teamFields)
    }
  }

  public object FeaturedMatch: Adapter<TeamScheduleQuery.FeaturedMatch> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.FeaturedMatch {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind depends on Schedule wrapping FeaturedMatch in obj(true); without buffering, the
      // MatchFields adapter could not reread the object.
      reader.rewind()
      val matchFields = MatchFieldsImpl_ResponseAdapter.MatchFields.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return TeamScheduleQuery.FeaturedMatch(
        __typename = __typename,
        matchFields = matchFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.FeaturedMatch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MatchFieldsImpl_ResponseAdapter.MatchFields.toJson(writer, customScalarAdapters, value.matchFields)
    }
  }

  /**
   * Past, Now and Future share the same parsing logic; only their result types differ.
   */
  public object Future: Adapter<TeamScheduleQuery.Future> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.Future {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, these three throw IllegalStateException directly because
      // __typename must be known to decide whether the fragment applies.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var events: Events? = null
      // Parses the Events fragment only when evaluate accepts __typename against the SoccerEvent
      // possible type, taking the false variables and deferred fragment identifiers into account.
      // For any other type name, events stays null.
      if (evaluate(possibleTypes("SoccerEvent"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind is needed because the selectName loop above has already consumed this
        // object's keys.
        reader.rewind()
        events = EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      }
      return TeamScheduleQuery.Future(
        __typename = __typename,
        events = events
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.Future) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // events is null when the type condition failed during parsing, so only __typename is
      // written in that case.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  public object Now: Adapter<TeamScheduleQuery.Now> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.Now {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var events: Events? = null
      // Uses the same type gate as Future: the events fragment is read only for a matching
      // __typename.
      if (evaluate(possibleTypes("SoccerEvent"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        events = EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      }
      return TeamScheduleQuery.Now(
        __typename = __typename,
        events = events
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.Now) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Skipping a null fragment keeps the output identical to what was parsed for non-matching
      // types.
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  public object Past: Adapter<TeamScheduleQuery.Past> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.Past {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var events: Events? = null
      // Uses the same type gate as Future and Now: for a non-matching __typename, Past carries
      // only the type name.
      if (evaluate(possibleTypes("SoccerEvent"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        events = EventsImpl_ResponseAdapter.Events.fromJson(reader, customScalarAdapters)
      }
      return TeamScheduleQuery.Past(
        __typename = __typename,
        events = events
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.Past) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.events != null) {
        EventsImpl_ResponseAdapter.Events.toJson(writer, customScalarAdapters, value.events)
      }
    }
  }

  /**
   * Top-level adapter for the query's data object; this is where parsing of the whole response
   * tree begins.
   */
  public object Data: Adapter<TeamScheduleQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamScheduleQuery.Data {
      var teamSchedule: TeamScheduleQuery.TeamSchedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // teamSchedule is buffered because TeamSchedule rewinds for its fragment, and it is
          // nullable, so an absent or null value yields Data with teamSchedule set to null and no
          // missingField error.
          0 -> teamSchedule = TeamSchedule.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TeamScheduleQuery.Data(
        teamSchedule = teamSchedule
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamScheduleQuery.Data) {
      writer.name("teamSchedule")
      // Writes with the same buffered, nullable wrapper used for reading, so a null teamSchedule
      // is written as a JSON null.
      TeamSchedule.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.teamSchedule)
    }
  }
}
