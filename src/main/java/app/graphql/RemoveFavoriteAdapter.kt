/*
 * Converts the RemoveFavoriteMutation result between JSON and its Data model, which holds one
 * optional removeFavoriteItem flag.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import favorites2.RemoveFavoriteMutation

/**
 * Apollo adapter mapping query/mutation JSON to generated models.
 */
object RemoveFavoriteAdapter: Adapter<RemoveFavoriteMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("removeFavoriteItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteMutation.Data {
    var removeFavoriteItem: Boolean? = null

    // Only removeFavoriteItem is read; the loop ends when selectName returns an index other than
    // 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> removeFavoriteItem = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required here: if removeFavoriteItem is absent or JSON null, Data gets null
    // instead of an error.
    return RemoveFavoriteMutation.Data(
      removeFavoriteItem = removeFavoriteItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteMutation.Data) {
    writer.name("removeFavoriteItem")
    // A null flag is written out as JSON null.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeFavoriteItem)
  }
}
