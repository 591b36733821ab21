/*
 * Converts a CurrentPhase between JSON and its Kotlin class. name and type are optional strings,
 * and teamPhaseStandings is an optional nested object handed to StandingAdapter. TournamentAdapter
 * reaches this adapter through obj().nullable(), so a null currentPhase never gets here, and write
 * relies on that wrapper to open and close the surrounding object.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StandingsAdapter : Adapter<GetTeamInfoDataQuery.CurrentPhase> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.CurrentPhase {
        var name: String? = null
        var teamPhaseStandings: GetTeamInfoDataQuery.TeamPhaseStandings? = null
        var type: String? = null
        while (true) {
            val result = reader.selectName(NAMES)
            when (result) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The nested object goes through obj(), so StandingAdapter receives a reader
                // already inside it, and nullable() turns a JSON null into a null field instead of
                // an error.
                1 -> teamPhaseStandings = StandingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.CurrentPhase(
                    name = name,
                    teamPhaseStandings = teamPhaseStandings,
                    type = type
                )
            }
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.CurrentPhase) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("teamPhaseStandings")
        StandingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teamPhaseStandings)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.CurrentPhase) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Reordering these names shifts the indexes matched in fromJson.
     */
    private val NAMES: List<String> = listOf("name", "teamPhaseStandings", "type")
}
