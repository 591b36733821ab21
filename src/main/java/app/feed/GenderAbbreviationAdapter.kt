/*
 * Converts GenderAbbreviation to and from one JSON string token for Apollo: fromJson maps the
 * string through safeValueOf and toJson writes rawValue, so a known value round-trips unchanged.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.editorialfeedcomplete.data.type.GenderAbbreviation

/**
 * Reads and writes GenderAbbreviation as its raw string; an unknown value becomes UNKNOWN__.
 */
object GenderAbbreviationAdapter : Adapter<GenderAbbreviation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenderAbbreviation {
        // Because of the !!, a JSON null here throws rather than becoming UNKNOWN__.
        return GenderAbbreviation.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenderAbbreviation) {
        writer.value(value.rawValue)
    }
}
