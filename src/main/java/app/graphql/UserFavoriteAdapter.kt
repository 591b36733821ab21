/*
 * Converts the top-level GetSingleFavoriteQuery response data to and from its Data model by
 * handing its single userFavorite field to CollectionAdapter.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import favorites2.GetSingleFavoriteQuery

/**
 * Apollo adapter mapping query/mutation JSON to generated models.
 */
object UserFavoriteAdapter: Adapter<GetSingleFavoriteQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("userFavorite")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSingleFavoriteQuery.Data {
    var userFavorite: GetSingleFavoriteQuery.UserFavorite? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is unbuffered here because CollectionAdapter itself never rewinds, and nullable()
        // lets a JSON null userFavorite become null.
        0 -> userFavorite = CollectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If userFavorite never appears, Data is still built, with userFavorite null.
    return GetSingleFavoriteQuery.Data(
      userFavorite = userFavorite
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSingleFavoriteQuery.Data) {
    writer.name("userFavorite")
    // The userFavorite key is always written, as JSON null when there is no value.
    CollectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userFavorite)
  }
}
