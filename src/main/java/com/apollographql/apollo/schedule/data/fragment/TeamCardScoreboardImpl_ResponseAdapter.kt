/*
 * Reads and writes the scoreboard fragment and hands the nested penalty object to its own adapter.
 * The outer adapter works on an object the caller has already opened and reads home, away and
 * penalty by their position in its name list. For penalty it wraps the Penalty adapter with obj(),
 * which opens and closes the nested object, and nullable(), which accepts JSON null. toJson
 * mirrors this and writes the keys in the same order.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK", "CAST_NEVER_SUCCEEDS")
public object TeamCardScoreboardImpl_ResponseAdapter {
  public object TeamCardScoreboard :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard> {
    /**
     * Indexes here drive the when below: 0 is home, 1 is away and 2 is penalty.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home", "away", "penalty")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard {
      var home: Int? = null
      var away: Int? = null
      var penalty: com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard.Penalty? = null

      // Any result outside 0 to 2 ends the loop, and keys never seen stay null, so
      // {"home":3,"away":1} gives penalty=null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() supplies the begin and end of the nested object, which Penalty.fromJson never
          // reads itself, and nullable() returns null for a JSON null instead of failing.
          2 ->
              penalty = Penalty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard(
        home = home,
        away = away,
        penalty = penalty
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard,
    ) {
      writer.name("home")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
      writer.name("penalty")
      // Uses the same wrapping as fromJson, so a null penalty is written as JSON null and a
      // present one as a nested object.
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }
  }

  /**
   * Expects to be called inside an already open penalty object, as obj() arranges in the outer
   * adapter.
   */
  public object Penalty :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard.Penalty> {
    public val RESPONSE_NAMES: List<String> = listOf("home", "away")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard.Penalty {
      var home: Int? = null
      var away: Int? = null

      // Works like the outer loop: {"home":4} gives home=4 and away=null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard.Penalty(
        home = home,
        away = away
      )
    }

    /**
     * Writes both keys even when null, matching the two fields fromJson reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardScoreboard.Penalty,
    ) {
      writer.name("home")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }
}
