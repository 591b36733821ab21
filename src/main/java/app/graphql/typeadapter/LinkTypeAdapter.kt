package app.graphql.typeadapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.newfavorites.type.FavoriteKind

/**
 * Reads and writes a favourite's kind as its raw string; an unknown kind becomes UNKNOWN__.
 */
object LinkTypeAdapter : Adapter<FavoriteKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteKind {
        return FavoriteKind.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteKind) {
        writer.value(value.rawValue)
    }
}
