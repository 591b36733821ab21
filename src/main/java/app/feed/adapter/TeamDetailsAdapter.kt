/*
 * Converts a GetTeamInfoDataQuery.Team to and from JSON, mixing scalar fields with three nested
 * values handed to NameVariantsAdapter, MatchAdapter and TournamentAdapter. fromJson gathers all
 * ten keys into local variables in one pass, then insists on id, badge, popularName and url while
 * letting the other six stay null. toJson mirrors this, writing every key in FIELD_NAMES order
 * through the same adapter chains used for reading, so the two methods must be changed together.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import app.feed.adapter.MatchAdapter
import app.feed.adapter.NameVariantsAdapter
import app.feed.adapter.TournamentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamDetailsAdapter : Adapter<GetTeamInfoDataQuery.Team> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.Team {
        var id: Int? = null
        var agendaUrl: String? = null
        var abbreviation: String? = null
        var badge: String? = null
        var colors: GetTeamInfoDataQuery.Colors? = null
        var nickname: String? = null
        var popularName: String? = null
        var url: String? = null
        var featuredMatch: GetTeamInfoDataQuery.FeaturedMatch? = null
        var championshipsEditions: List<GetTeamInfoDataQuery.ChampionshipsEdition?>? = null

        while (true) {
            // The branch number is the key's index in FIELD_NAMES: 4 routes colors and 8 routes
            // featuredMatch. Inserting a name in the middle of that list shifts every later
            // branch.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> agendaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> badge = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested object, and nullable() lets a JSON null leave colors null
                // instead of failing.
                4 -> colors = NameVariantsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> featuredMatch = MatchAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Both the list and each entry may be null, so null, [] and [null, {...}] all
                // parse. TournamentAdapter checks each entry's own fields.
                9 -> championshipsEditions = TournamentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required values are checked in constructor argument order, so an input lacking both
        // badge and url reports badge. A missing agendaUrl, nickname or nested field is not an
        // error.
        return GetTeamInfoDataQuery.Team(
            id = id ?: missingField(reader, "id"),
            agendaUrl = agendaUrl,
            abbreviation = abbreviation,
            badge = badge ?: missingField(reader, "badge"),
            colors = colors,
            nickname = nickname,
            popularName = popularName ?: missingField(reader, "popularName"),
            url = url ?: missingField(reader, "url"),
            featuredMatch = featuredMatch,
            championshipsEditions = championshipsEditions,
        )
    }

    /**
     * Writes name and value pairs only, so the caller must already have opened the enclosing JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.Team) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("agendaUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.agendaUrl)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
        writer.name("badge")
        StringAdapter.toJson(writer, customScalarAdapters, value.badge)
        writer.name("colors")
        NameVariantsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
        writer.name("nickname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
        writer.name("popularName")
        StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("featuredMatch")
        MatchAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.featuredMatch)
        writer.name("championshipsEditions")
        // This uses the same chain as fromJson: a null list becomes a JSON null, and each null
        // entry is written as null in its own slot.
        TournamentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.championshipsEditions)
    }

    /**
     * A key's position in this list is what fromJson's when matches on, and a key not listed here
     * never reaches a branch.
     */
    private val FIELD_NAMES = listOf(
        "id",
        "agendaUrl",
        "abbreviation",
        "badge",
        "colors",
        "nickname",
        "popularName",
        "url",
        "featuredMatch",
        "championshipsEditions",
    )
}
