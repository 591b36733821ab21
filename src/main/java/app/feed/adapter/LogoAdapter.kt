/*
 * Converts the Championship part of a GetTeamInfoDataQuery response between JSON and its Kotlin
 * class. fromJson reads the keys in any order, matched by their index in NAMES, and builds the
 * object when the object ends. write emits the four fields in NAMES order, and toJson only
 * forwards to it. Neither side opens or closes the JSON object, so callers such as
 * TournamentAdapter reach it through obj(), which supplies the braces.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LogoAdapter : Adapter<GetTeamInfoDataQuery.Championship> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.Championship {
        // Each field starts as null so an absent key stays null; a key seen twice keeps its last
        // value.
        var alternativeName: String? = null
        var name: String? = null
        var url: String? = null
        var logoSvg: String? = null
        while (true) {
            val result = reader.selectName(NAMES)
            when (result) {
                0 -> alternativeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // logoSvg is the only field read with the non-null StringAdapter, so a JSON null
                // here is rejected at read time; if the key never appears, the else branch throws
                // through missingField instead of building a Championship.
                3 -> logoSvg = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.Championship(
                    alternativeName = alternativeName,
                    name = name,
                    url = url,
                    logoSvg = logoSvg ?: missingField(reader, "logoSvg")
                )
            }
        }
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInfoDataQuery.Championship,
    ) {
        writer.name("alternativeName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeName)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("logoSvg")
        StringAdapter.toJson(writer, customScalarAdapters, value.logoSvg)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInfoDataQuery.Championship,
    ) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * The order here sets the indexes matched in fromJson, so adding or reordering names must move
     * the when branches with them.
     */
    private val NAMES: List<String> = listOf("alternativeName", "name", "url", "logoSvg")
}
