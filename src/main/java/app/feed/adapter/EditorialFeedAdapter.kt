/*
 * Reads and writes the top-level Data of the feed response, whose one key, editorialFeed, holds an
 * object that FeedContentAdapter parses and writes.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.Data
import app.feed.query.GetEditorialFeedCompleteQuery.EditorialFeed
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EditorialFeedAdapter : Adapter<Data> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Data {
    var editorialFeed: EditorialFeed? = null
    // The loop runs while selectName reports index 0, so a repeated key keeps the last value read,
    // and a response without the key still yields Data with a null feed.
    while (reader.selectName(EditorialFeedAdapter.responseNames) == 0) {
      editorialFeed = FeedContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return Data(
      editorialFeed = editorialFeed
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("editorialFeed")
    FeedContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.editorialFeed)
  }

  private val responseNames = listOf(
    "editorialFeed"
  )
}
