/*
 * Reads and writes a SportEventFeedFragment.Championship as a JSON object with an optional name,
 * popular name and gender data. The gender data goes through GenderAdapter, wrapped with obj() and
 * nullable(). Nothing here is required: an absent key leaves its value null instead of throwing.
 * toJson always writes all three keys and emits null for empty values.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** JSON adapter for [SportEventFeedFragment.Championship]. */
object ChampionshipAdapter : Adapter<SportEventFeedFragment.Championship> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Championship {
        var name: String? = null
        var popularName: String? = null
        var genderData: SportEventFeedFragment.GenderData? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the braces of the nested object and nullable() turns a JSON null
                // into a null value, so GenderAdapter is called only for an actual object.
                2 -> genderData = GenderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SportEventFeedFragment.Championship(
            name = name,
            popularName = popularName,
            genderData = genderData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Championship) {
        writer.name("name"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("popularName"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)
        writer.name("genderData"); GenderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genderData)
    }

    /**
     * Indexes here must stay aligned with the branches 0 to 2 in fromJson.
     */
    private val FIELD_NAMES = listOf("name", "popularName", "genderData")
}
