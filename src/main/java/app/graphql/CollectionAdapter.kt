/*
 * Converts the userFavorite object between JSON and GetSingleFavoriteQuery.UserFavorite. id, title
 * and description are required strings, and item is an optional nested object handled by
 * ArticleAdapter. Reading stops when selectName returns an index outside the four listed fields,
 * then checks the required ones.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import favorites2.GetSingleFavoriteQuery

/**
 * Apollo adapter mapping query/mutation JSON to generated models.
 */
object CollectionAdapter: Adapter<GetSingleFavoriteQuery.UserFavorite> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "item")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSingleFavoriteQuery.UserFavorite {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var item: GetSingleFavoriteQuery.Item? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the item object so that ArticleAdapter can rewind it, and nullable()
        // turns a JSON null item into null.
        3 -> item = ArticleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws for any required field that is still null; a missing item is allowed and
    // stays null.
    if (id == null) {
      missingField(reader, "id")
    }
    if (title == null) {
      missingField(reader, "title")
    }
    if (description == null) {
      missingField(reader, "description")
    }

    return GetSingleFavoriteQuery.UserFavorite(
      id = id,
      title = title,
      description = description,
      item = item
    )
  }

  /**
   * Writes the four keys in the order id, title, description, item.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSingleFavoriteQuery.UserFavorite) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)

    // The item key is always written, holding null when there is no item.
    writer.name("item")
    ArticleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
  }
}
