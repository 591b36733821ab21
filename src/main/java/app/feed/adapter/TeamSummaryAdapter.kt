/*
 * Converts an AwayTeam between JSON and its Kotlin class, and requires more than the other
 * adapters here: id, name, popularName and badge must be present, and only abbreviation is
 * optional. fromJson collects the fields in any order and checks the required ones only when the
 * object ends. write emits all five in list order. MatchAdapter uses it for a featured match's
 * awayTeam.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamSummaryAdapter : Adapter<GetTeamInfoDataQuery.AwayTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.AwayTeam {
        // These start null only to mark a field not yet seen; the required ones must be filled
        // before the object ends.
        var id: Int? = null
        var name: String? = null
        var popularName: String? = null
        var abbreviation: String? = null
        var badge: String? = null
        while (true) {
            val result = reader.selectName(NAMES)
            when (result) {
                // IntAdapter and StringAdapter do not accept JSON null, so a null id, name,
                // popularName or badge fails at read time.
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // When the object ends, a required field still null sends the else branch to
                // missingField, which throws for the first absent field in constructor order. For
                // example, with only id and name present, the error names popularName.
                4 -> badge = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.AwayTeam(
                    id = id ?: missingField(reader, "id"),
                    name = name ?: missingField(reader, "name"),
                    popularName = popularName ?: missingField(reader, "popularName"),
                    abbreviation = abbreviation,
                    badge = badge ?: missingField(reader, "badge")
                )
            }
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.AwayTeam) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("popularName")
        StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
        writer.name("badge")
        StringAdapter.toJson(writer, customScalarAdapters, value.badge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.AwayTeam) {
        write(writer, customScalarAdapters, value)
    }

    private val NAMES: List<String> = listOf("id", "name", "popularName", "abbreviation", "badge")
}
