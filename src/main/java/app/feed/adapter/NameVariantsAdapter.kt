/*
 * Converts the Colors part of GetTeamInfoDataQuery between JSON and its Kotlin class: three
 * optional strings, primary, secondary and tertiary. fromJson accepts the keys in any order and
 * leaves any missing one null. write emits them in list order inside an object that its caller has
 * already opened.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NameVariantsAdapter : Adapter<GetTeamInfoDataQuery.Colors> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.Colors {
        var primary: String? = null
        var secondary: String? = null
        var tertiary: String? = null
        while (true) {
            // Reading ends in the else branch, which any index outside 0 to 2 reaches, so an empty
            // object gives a Colors with all three values null.
            val result = reader.selectName(NAMES)
            when (result) {
                0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetTeamInfoDataQuery.Colors(
                    primary = primary,
                    secondary = secondary,
                    tertiary = tertiary
                )
            }
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.Colors) {
        writer.name("primary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
        writer.name("secondary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
        writer.name("tertiary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.Colors) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Position in this list is the index that fromJson switches on.
     */
    private val NAMES: List<String> = listOf("primary", "secondary", "tertiary")
}
