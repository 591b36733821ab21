/*
 * Converts a GetTeamInfoDataQuery.HomeTeam to and from JSON. fromJson collects five fields into
 * local nullable variables, then requires id, name, popularName and badge, so only abbreviation is
 * optional. toJson writes all five back in FIELD_NAMES order, using non-null adapters for the
 * required ones.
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

object TeamAdapter : Adapter<GetTeamInfoDataQuery.HomeTeam> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.HomeTeam {
        var id: Int? = null
        var name: String? = null
        var popularName: String? = null
        var abbreviation: String? = null
        var badge: String? = null

        while (true) {
            // Required fields are read with IntAdapter and StringAdapter rather than their
            // nullable forms, so they cannot yield null even when the key is present.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> badge = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each ?: turns a key that never appeared into a missingField call. The arguments are
        // checked in order, so the input {"id": 7, "name": "A"} reports popularName, the first
        // absent required field, and never reaches badge.
        return GetTeamInfoDataQuery.HomeTeam(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            popularName = popularName ?: missingField(reader, "popularName"),
            abbreviation = abbreviation,
            badge = badge ?: missingField(reader, "badge"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.HomeTeam) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("popularName")
        StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
        writer.name("abbreviation")
        // abbreviation is the only field that may be null, and its key is still written in that
        // case.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
        writer.name("badge")
        StringAdapter.toJson(writer, customScalarAdapters, value.badge)
    }

    private val FIELD_NAMES = listOf("id", "name", "popularName", "abbreviation", "badge")
}
