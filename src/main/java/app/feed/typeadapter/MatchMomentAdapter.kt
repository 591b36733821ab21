package app.feed.typeadapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.editorialfeedcomplete.data.type.MatchMoment

/**
 * Reads and writes a match's moment as its raw string; an unknown value becomes UNKNOWN__.
 */
object MatchMomentAdapter : Adapter<MatchMoment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchMoment {
        return MatchMoment.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchMoment) {
        writer.value(value.rawValue)
    }
}
