/*
 * Converts a FeaturedMatch between JSON and its Kotlin class by handing each of its seven fields
 * to a smaller adapter. The scalars go to the nullable int and string adapters and moment goes to
 * MatchMomentAdapter. The nested objects go to TypenameFragmentAdapter, PenaltyScoreAdapter,
 * TeamAdapter and TeamSummaryAdapter. fromJson and write wrap each field the same way, so a value
 * written here reads back through the same path. Every field here is nullable, so no absent key at
 * this level makes fromJson fail, and an empty object gives a FeaturedMatch with all fields null.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import app.feed.typeadapter.MatchMomentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.editorialfeedcomplete.data.type.MatchMoment

object MatchAdapter : Adapter<GetTeamInfoDataQuery.FeaturedMatch> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.FeaturedMatch {
        var transmission: GetTeamInfoDataQuery.Transmission? = null
        var id: Int? = null
        var startDate: String? = null
        var moment: MatchMoment? = null
        var scoreboard: GetTeamInfoDataQuery.Scoreboard? = null
        var homeTeam: GetTeamInfoDataQuery.HomeTeam? = null
        var awayTeam: GetTeamInfoDataQuery.AwayTeam? = null
        while (true) {
            val result = reader.selectName(NAMES)
            when (result) {
                // transmission uses obj(true), the buffered form of the object wrapper, unlike the
                // other nested fields, which use plain obj(); the matching line in write uses the
                // same flag.
                0 -> transmission = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // moment is read through MatchMomentAdapter with no obj() wrapper, unlike the
                // nested score and team fields.
                3 -> moment = MatchMomentAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> scoreboard = PenaltyScoreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> homeTeam = TeamAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // TeamSummaryAdapter requires id, name, popularName and badge, so a present but
                // partial awayTeam object throws even though awayTeam itself may be null.
                6 -> awayTeam = TeamSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.FeaturedMatch(
                    transmission = transmission,
                    id = id,
                    startDate = startDate,
                    moment = moment,
                    scoreboard = scoreboard,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam
                )
            }
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.FeaturedMatch) {
        writer.name("transmission")
        TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.transmission)
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("startDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("moment")
        MatchMomentAdapter.nullable().toJson(writer, customScalarAdapters, value.moment)
        writer.name("scoreboard")
        PenaltyScoreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.scoreboard)
        writer.name("homeTeam")
        TeamAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.homeTeam)
        writer.name("awayTeam")
        TeamSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.awayTeam)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.FeaturedMatch) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Indexes in this list match the when branches in fromJson one for one.
     */
    private val NAMES: List<String> = listOf("transmission", "id", "startDate", "moment", "scoreboard", "homeTeam", "awayTeam")
}
