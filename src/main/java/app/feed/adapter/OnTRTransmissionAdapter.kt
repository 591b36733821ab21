/*
 * Parses and writes the url-only selection of a TRTransmission for GetTeamInfoDataQuery: fromJson
 * loops over the object's names and keeps url, and toJson writes url back as a nullable string.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The fields of a TRTransmission inside a featured match's transmission: only its url.
 */
object OnTRTransmissionAdapter : Adapter<GetTeamInfoDataQuery.OnTRTransmission> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.OnTRTransmission {
        // Stays null when no url name is read, and the result then carries a null url.
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamInfoDataQuery.OnTRTransmission(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.OnTRTransmission) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * selectName answers with positions in this list, so index 0 in fromJson means url.
     */
    private val FIELD_NAMES = listOf("url")
}
