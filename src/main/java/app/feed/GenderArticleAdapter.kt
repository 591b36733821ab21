/*
 * Maps GenderArticle to and from a single JSON string for Apollo: reading goes through safeValueOf
 * and writing emits rawValue, so any known article survives a round trip.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.editorialfeedcomplete.data.type.GenderArticle

/**
 * Reads and writes GenderArticle as its raw string; an unknown value becomes UNKNOWN__.
 */
object GenderArticleAdapter : Adapter<GenderArticle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenderArticle {
        // A null token fails at !! before it reaches safeValueOf.
        return GenderArticle.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenderArticle) {
        writer.value(value.rawValue)
    }
}
