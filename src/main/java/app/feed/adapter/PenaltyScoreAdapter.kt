/*
 * Converts a GetTeamInfoDataQuery.Scoreboard to and from JSON. fromJson reads the optional
 * integers home and away, plus an optional nested Penalty that it hands to ScoreAdapter wrapped
 * with obj() and nullable(). toJson writes the same three keys back in a fixed order.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PenaltyScoreAdapter : Adapter<GetTeamInfoDataQuery.Scoreboard> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.Scoreboard {
        var home: Int? = null
        var away: Int? = null
        var penalty: GetTeamInfoDataQuery.Penalty? = null

        while (true) {
            // selectName gives the key's position in FIELD_NAMES, so each branch number must match
            // that list's order. A key seen twice keeps its last value, and a key never seen
            // leaves its variable null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> penalty = ScoreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamInfoDataQuery.Scoreboard(
            home = home,
            away = away,
            penalty = penalty,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.Scoreboard) {
        writer.name("home")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
        writer.name("penalty")
        // A null penalty goes through nullable() and is written as a JSON null under the key
        // rather than left out.
        ScoreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }

    private val FIELD_NAMES = listOf("home", "away", "penalty")
}
