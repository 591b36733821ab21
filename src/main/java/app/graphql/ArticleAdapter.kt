/*
 * Decodes a favorite's item object by reading __typename first; when that type can be a
 * NewsArticle, it rewinds and reads the same object again as the article fragment. Writing
 * reverses this, emitting __typename and then the fragment's fields flat in the same object.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import favorites2.GetSingleFavoriteQuery

/**
 * Apollo adapter mapping query/mutation JSON to generated models.
 */
object ArticleAdapter: Adapter<GetSingleFavoriteQuery.Item> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSingleFavoriteQuery.Item {
    var __typename: String? = null
    var _onNewsArticle: GetSingleFavoriteQuery.OnNewsArticle? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws at once, because the fragment choice below depends on it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Example: __typename "NewsArticle" matches and fills onNewsArticle, while any other type
    // leaves it null.
    if (possibleTypes("NewsArticle").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The name loop has already moved past fields, so the reader returns to the object's start;
      // this needs a buffered reader.
      reader.rewind()
      _onNewsArticle = app.graphql.ArticleFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    return GetSingleFavoriteQuery.Item(
      __typename = __typename,
      onNewsArticle = _onNewsArticle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSingleFavoriteQuery.Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNewsArticle != null) {
      app.graphql.ArticleFragmentAdapter.toJson(writer, customScalarAdapters, value.onNewsArticle)
    }
  }
}
