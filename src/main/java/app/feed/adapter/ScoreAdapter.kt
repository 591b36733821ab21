/*
 * Reads and writes a GetTeamInfoDataQuery.Penalty made of two optional integers, home and away.
 * PenaltyScoreAdapter nests it under its penalty key, and this adapter handles only the fields
 * inside that object.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ScoreAdapter : Adapter<GetTeamInfoDataQuery.Penalty> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.Penalty {
        var home: Int? = null
        var away: Int? = null

        while (true) {
            // Index 0 is home and 1 is away, matching FIELD_NAMES. Any other result ends the loop,
            // and absent keys stay null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamInfoDataQuery.Penalty(
            home = home,
            away = away,
        )
    }

    /**
     * Both keys are always written, so a missing score comes back out as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.Penalty) {
        writer.name("home")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }

    private val FIELD_NAMES = listOf("home", "away")
}
