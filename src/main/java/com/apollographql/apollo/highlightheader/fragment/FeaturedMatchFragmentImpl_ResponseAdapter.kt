/*
 * Converts the featured-match fragment between its JSON response form and Kotlin objects, with one
 * adapter object per selection. FeaturedMatchFragment.fromJson reads each field by name and passes
 * nested objects to HomeTeam, Scoreboard, AwayTeam, LiveWatchSource, Transmission and Phase,
 * several of which then hand the same JSON object on to a shared fragment adapter. Each toJson
 * retraces that path with the same adapter chain and field order as its fromJson. Adapters that
 * read an object a second time after rewind() are wrapped with obj(true) so the object is
 * buffered, while Scoreboard and Penalty read their object once and use plain obj(). No adapter
 * keeps state between calls; RESPONSE_NAMES lists are their only fields.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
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
import com.apollographql.apollo.highlightheader.type.MatchMoment
import com.apollographql.apollo.highlightheader.type.adapter.MatchMoment_ResponseAdapter

object FeaturedMatchFragmentImpl_ResponseAdapter {
  object FeaturedMatchFragment :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are keyed by
     * those indexes, so the two must change together: swapping "startDate" and "startHour" here
     * alone would store each string in the other's field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "startDate",
        "startHour",
        "homeTeam",
        "scoreboard",
        "awayTeam",
        "liveWatchSources",
        "transmission",
        "phase",
        "moment",
    )

    /**
     * Every field starts as null and is filled when its name comes up, in whatever order the JSON
     * gives. A field absent from the response stays null, and because every field here is nullable
     * there is no missingField check. The loop ends through the else branch once selectName gives
     * an index outside RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment {
      var id: Int? = null
      var startDate: String? = null
      var startHour: String? = null
      var homeTeam: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.HomeTeam? = null
      var scoreboard: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Scoreboard? = null
      var awayTeam: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.AwayTeam? = null
      var liveWatchSources: List<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.LiveWatchSource?>? = null
      var transmission: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Transmission? = null
      var phase: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Phase? = null
      var moment: MatchMoment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the team object so HomeTeam.fromJson can rewind it, and nullable()
          // turns a JSON null into a null homeTeam without calling HomeTeam at all.
          3 -> homeTeam = HomeTeam.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Scoreboard never rewinds, so its object is read straight from the stream with
          // unbuffered obj().
          4 -> scoreboard = Scoreboard.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> awayTeam = AwayTeam.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // The wrappers apply inside out: each element may be null and the list itself may be
          // null, so [null, {...}] yields a two-entry list whose first entry is null, while a JSON
          // null yields a null field.
          6 -> liveWatchSources = LiveWatchSource.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> transmission = Transmission.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> phase = Phase.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // moment is a single value, not an object, so it needs no obj() wrapper;
          // MatchMoment_ResponseAdapter converts it directly.
          9 -> moment = MatchMoment_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional, so their order has to follow the FeaturedMatchFragment
      // constructor, not RESPONSE_NAMES.
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment(id, startDate,
          startHour, homeTeam, scoreboard, awayTeam, liveWatchSources, transmission, phase, moment)
    }

    /**
     * Writes every field, null ones included, in RESPONSE_NAMES order, each through the same
     * adapter chain fromJson uses to read it, so a change to one side's chain should be made on
     * the other as well.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("homeTeam")
      HomeTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.homeTeam)
      writer.name("scoreboard")
      Scoreboard.obj().nullable().toJson(writer, customScalarAdapters,
          value.scoreboard)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeam)
      writer.name("liveWatchSources")
      LiveWatchSource.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.liveWatchSources)
      writer.name("transmission")
      Transmission.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.transmission)
      writer.name("phase")
      Phase.obj(true).nullable().toJson(writer, customScalarAdapters, value.phase)
      writer.name("moment")
      MatchMoment_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.moment)
    }
  }

  /**
   * Reads a team object in two passes: first its __typename, then the whole object again as a
   * TeamFragment.
   */
  object HomeTeam :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.HomeTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * The first pass only collects __typename. rewind() then returns the reader to the start of
     * the buffered object, which works only because FeaturedMatchFragment wraps this adapter with
     * obj(true). The __typename check comes after TeamFragment has read the object, so a missing
     * __typename is reported only once that read has finished.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.HomeTeam {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.HomeTeam(__typename,
          teamFragment)
    }

    /**
     * No nested object is opened for the fragment: TeamFragment writes its fields into the same
     * JSON object right after __typename, matching how fromJson read both from one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.HomeTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * Holds only scalar fields and one nested object, with no fragment, so a single pass over the
   * object is enough.
   */
  object Scoreboard :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Scoreboard> {
    val RESPONSE_NAMES: List<String> = listOf(
        "home",
        "away",
        "penalty",
    )

    /**
     * home and away stay null when absent or JSON null; penalty is handed to Penalty through an
     * unbuffered nullable obj(), the same way FeaturedMatchFragment handles scoreboard.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Scoreboard {
      var home: Int? = null
      var away: Int? = null
      var penalty: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Penalty? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> penalty = Penalty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Scoreboard(home,
          away, penalty)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Scoreboard,
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
      writer.name("penalty")
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }
  }

  /**
   * Reads and writes the home and away counts of the penalty object in one pass, with both left
   * null when absent.
   */
  object Penalty :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Penalty> {
    val RESPONSE_NAMES: List<String> = listOf(
        "home",
        "away",
    )

    /**
     * Same single-pass scheme as Scoreboard; names outside "home" and "away" end the loop through
     * the else branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Penalty {
      var home: Int? = null
      var away: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Penalty(home,
          away)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Penalty,
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }

  /**
   * Follows the same steps as HomeTeam and also reads the object as a TeamFragment, so both teams
   * share one fragment shape.
   */
  object AwayTeam :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.AwayTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * Collects __typename, rewinds the buffered object and lets TeamFragment read it again; a
     * missing __typename is reported after that second read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.AwayTeam {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.AwayTeam(__typename,
          teamFragment)
    }

    /**
     * Writes __typename, then the TeamFragment fields into the same flat object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.AwayTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * Runs once per list element; list() applies this adapter to each non-null entry, and obj(true)
   * buffers each entry on its own.
   */
  object LiveWatchSource :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.LiveWatchSource> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * Each element is read twice: once for __typename, then after rewind() as an
     * EventsLiveWatchSourceFragment over the same buffered element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.LiveWatchSource {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val eventsLiveWatchSourceFragment =
          EventsLiveWatchSourceFragmentImpl_ResponseAdapter.EventsLiveWatchSourceFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.LiveWatchSource(__typename,
          eventsLiveWatchSourceFragment)
    }

    /**
     * The element is written flat, with __typename first and the EventsLiveWatchSourceFragment
     * fields after it in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.LiveWatchSource,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventsLiveWatchSourceFragmentImpl_ResponseAdapter.EventsLiveWatchSourceFragment.toJson(writer,
          customScalarAdapters, value.eventsLiveWatchSourceFragment)
    }
  }

  /**
   * Unlike the other fragment-bearing adapters, the fragment here is conditional on the object's
   * runtime type, so the fragment field may be null.
   */
  object Transmission :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Transmission> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Transmission {
      // Starts null and is set only if the type check below passes.
      var featuredTransmissionsFragment: FeaturedTransmissionsFragment? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required before any fragment read because the type check depends on it, so
      // its absence throws IllegalStateException at once rather than going through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment applies only when __typename matches possibleTypes("TRTransmission"): a
      // __typename of "TRTransmission" leads to the fragment being read, while any other value
      // leaves featuredTransmissionsFragment null.
      if (possibleTypes("TRTransmission").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind() is needed only on this branch, since the other branch reads nothing more from
        // the object.
        reader.rewind()
        featuredTransmissionsFragment = FeaturedTransmissionsFragmentImpl_ResponseAdapter.FeaturedTransmissionsFragment.fromJson(reader, customScalarAdapters)
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Transmission(__typename,
          featuredTransmissionsFragment)
    }

    /**
     * A null fragment writes only __typename, so an object whose type failed the check comes out
     * as an object holding just its __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Transmission,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.featuredTransmissionsFragment != null) {
        FeaturedTransmissionsFragmentImpl_ResponseAdapter.FeaturedTransmissionsFragment.toJson(writer, customScalarAdapters, value.featuredTransmissionsFragment)
      }
    }
  }

  /**
   * Uses the same two-pass scheme as HomeTeam, with PhaseFragment as the fragment read from the
   * same buffered object.
   */
  object Phase :
      Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Phase> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * Collects __typename, rewinds and parses PhaseFragment; a missing __typename is reported only
     * after PhaseFragment has read the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Phase {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val phaseFragment = PhaseFragmentImpl_ResponseAdapter.PhaseFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Phase(__typename,
          phaseFragment)
    }

    /**
     * Writes __typename followed by the PhaseFragment fields in one flat object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment.Phase,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PhaseFragmentImpl_ResponseAdapter.PhaseFragment.toJson(writer, customScalarAdapters,
          value.phaseFragment)
    }
  }
}
