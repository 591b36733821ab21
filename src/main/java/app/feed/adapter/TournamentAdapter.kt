/*
 * Converts a ChampionshipsEdition between JSON and its Kotlin class, joining three pieces.
 * championship goes to LogoAdapter, currentPhase goes to StandingsAdapter, and name is a required
 * string read here. Both nested fields pass through obj().nullable(), so either may be null or
 * absent, while name must be present. write emits the three keys in NAMES order, each nested value
 * through the same wrapping used to read it.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TournamentAdapter : Adapter<GetTeamInfoDataQuery.ChampionshipsEdition> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.ChampionshipsEdition {
        var championship: GetTeamInfoDataQuery.Championship? = null
        var name: String? = null
        var currentPhase: GetTeamInfoDataQuery.CurrentPhase? = null
        while (true) {
            val result = reader.selectName(NAMES)
            when (result) {
                // The Championship read here requires its own logoSvg, so a championship object
                // lacking it throws even though championship itself is optional.
                0 -> championship = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // name is non-null: a JSON null fails inside StringAdapter, and a missing key
                // fails at the else branch through missingField.
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> currentPhase = StandingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.ChampionshipsEdition(
                    championship = championship,
                    name = name ?: missingField(reader, "name"),
                    currentPhase = currentPhase
                )
            }
        }
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInfoDataQuery.ChampionshipsEdition,
    ) {
        writer.name("championship")
        LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("currentPhase")
        StandingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentPhase)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInfoDataQuery.ChampionshipsEdition,
    ) {
        write(writer, customScalarAdapters, value)
    }

    private val NAMES: List<String> = listOf("championship", "name", "currentPhase")
}
