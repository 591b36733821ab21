/*
 * Converts the top-level Data of GetTeamInfoDataQuery, whose single field, team, is handed to
 * TeamDetailsAdapter wrapped in obj() and nullable(). A response whose team is null or absent
 * yields a Data with team null. write always emits the team key, writing null when there is no
 * team.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamWrapperAdapter : Adapter<GetTeamInfoDataQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.Data {
        var team: GetTeamInfoDataQuery.Team? = null
        while (true) {
            val result = reader.selectName(NAMES)
            when (result) {
                // Only index 0 exists, so any other result of selectName ends reading and returns
                // the Data.
                0 -> team = TeamDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.Data(
                    team = team
                )
            }
        }
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInfoDataQuery.Data,
    ) {
        writer.name("team")
        TeamDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInfoDataQuery.Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    private val NAMES: List<String> = listOf("team")
}
