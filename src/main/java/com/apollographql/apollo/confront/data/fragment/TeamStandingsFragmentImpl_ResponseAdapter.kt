/*
 * Converts the TeamStandingsFragment response model to and from JSON using three adapter objects.
 * The outer adapter reads the standings fields and hands the nested team and classificationRange
 * objects to the Team and ClassificationRange adapters. Team reads its __typename, rewinds the
 * reader and then lets TeamFragmentImpl_ResponseAdapter parse the same object again, which is why
 * the outer adapter wraps it in a buffered obj(true). Parsing matches keys by name, so they may
 * arrive in any order, while writing emits them in RESPONSE_NAMES order. None of the toJson
 * methods opens or closes an object; the obj wrapper or the caller does that.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
public object TeamStandingsFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object TeamStandingsFragment :
      Adapter<com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment> {
    /**
     * The index of each name here is the number selectName returns and the fromJson branch that
     * stores it, so reordering this list requires reordering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "team",
      "position",
      "wins",
      "matchesPlayed",
      "points",
      "classificationRange"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment {
      var _team: com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.Team? = null
      var _position: Int? = null
      var _wins: Int? = null
      var _matchesPlayed: Int? = null
      var _points: Int? = null
      var _classificationRange:
          com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.ClassificationRange? =
          null
      // Loops until selectName reports no further name from RESPONSE_NAMES; for
      // {"points":12,"team":{...},"classificationRange":{...}} it yields 4, 0 and 5, leaving
      // position, wins and matchesPlayed null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers the team object so that Team.fromJson can rewind over it.
          0 -> _team = Team.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _wins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _matchesPlayed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike team, this object is wrapped with an unbuffered obj(), since
          // ClassificationRange never rewinds.
          5 -> _classificationRange = ClassificationRange.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only team and classificationRange are required; missingField throws, so a response lacking
      // either never produces a fragment, whereas absent or null counters just stay null.
      if (_team == null) {
        missingField(reader, "team")
      }
      if (_classificationRange == null) {
        missingField(reader, "classificationRange")
      }
      return com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment(
        team = _team,
        position = _position,
        wins = _wins,
        matchesPlayed = _matchesPlayed,
        points = _points,
        classificationRange = _classificationRange
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment,
    ) {
      // Fields are written in a fixed order into an object the caller has already opened.
      writer.name("team")
      Team.obj(true).toJson(writer, customScalarAdapters, value.team)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("wins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.wins)
      writer.name("matchesPlayed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchesPlayed)
      writer.name("points")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("classificationRange")
      ClassificationRange.obj().toJson(writer, customScalarAdapters,
          value.classificationRange)
    }
  }

  /**
   * Team stores only __typename itself; the rest of the team data lives in the teamFragment it
   * builds from the same JSON object.
   */
  @StabilityInferred(parameters = 0)
  public object Team :
      Adapter<com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.Team> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.Team {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding returns the reader to the start of the buffered team object, so TeamFragment
      // sees every key, including the ones this loop has already consumed.
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      // The check comes after the fragment has been parsed, so a missing __typename is reported
      // only once TeamFragment has read the object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.Team(
        __typename = __typename,
        teamFragment = teamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.Team,
    ) {
      // __typename is written first, then TeamFragment adds its own fields to the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  public object ClassificationRange :
      Adapter<com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.ClassificationRange> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "startingPosition",
      "endPosition",
      "name",
      "color"
    )

    /**
     * Every field is optional: an absent or null key leaves its value null and never triggers
     * missingField, so {} yields a range with all four fields null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.ClassificationRange {
      var _startingPosition: Int? = null
      var _endPosition: Int? = null
      var _name: String? = null
      var _color: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _startingPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.ClassificationRange(
        startingPosition = _startingPosition,
        endPosition = _endPosition,
        name = _name,
        color = _color
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.`data`.fragment.TeamStandingsFragment.ClassificationRange,
    ) {
      writer.name("startingPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startingPosition)
      writer.name("endPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.endPosition)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }
}
