/*
 * Apollo adapter that reads and writes the mutation's Data, which has one nullable Boolean field,
 * addFavoriteItem. fromJson loops over field names and fills the value it recognises.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import favorites2.SaveFavoriteMutation

object AddFavoriteItemAdapter : Adapter<SaveFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "addFavoriteItem",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SaveFavoriteMutation.Data {
        // Stays null when the response does not include the field.
        var addFavoriteItem: Boolean? = null

        while (true) {
            // Index 0 matches "addFavoriteItem"; any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addFavoriteItem = Adapters.NullableBooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        return SaveFavoriteMutation.Data(
            addFavoriteItem = addFavoriteItem
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveFavoriteMutation.Data
    ) {
        // Writes only the field name and its value, so the caller must have opened the enclosing
        // JSON object.
        writer.name("addFavoriteItem")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addFavoriteItem)
    }
}
