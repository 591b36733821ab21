/*
 * Converts a sport-event scoreboard between JSON and SportEventFeedFragment.Scoreboard. fromJson
 * accepts the home, away and penalty fields in any order. toJson writes them back in fixed order.
 * The nested penalty object is handled by PenaltyAdapter in both directions.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.feed.PenaltyAdapter

object MatchScoreAdapter : Adapter<SportEventFeedFragment.Scoreboard> {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val selectionNames = listOf("home","away","penalty")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Scoreboard {
    var home: kotlin.Int? = null
    var away: kotlin.Int? = null
    var penalty: SportEventFeedFragment.Penalty? = null
    loop@ while (true) {
      // Any result other than 0, 1 or 2 ends the loop, and fields never read stay null.
      when (reader.selectName(selectionNames)) {
        0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Wrapped in nullable so a JSON null yields a null penalty.
        2 -> penalty = PenaltyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SportEventFeedFragment.Scoreboard(
      home = home,
      away = away,
      penalty = penalty,
    )
  }

  /**
   * There is no beginObject or endObject call here, so the writer must already be inside an
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SportEventFeedFragment.Scoreboard) {
    writer.name("home")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
    writer.name("away")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    writer.name("penalty")
    PenaltyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
  }
}
