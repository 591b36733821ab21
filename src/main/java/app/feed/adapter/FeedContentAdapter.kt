/*
 * Parses and writes the editorial feed object, which joins the feed settings and the item list:
 * feedConfig is handed to FeedConfigAdapter and feedItems to FeedConnectionAdapter. Both keys are
 * optional and nullable, so a feed with neither key still builds.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.EditorialFeed
import app.feed.query.GetEditorialFeedCompleteQuery.FeedConfig
import app.feed.query.GetEditorialFeedCompleteQuery.FeedItems
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedContentAdapter : Adapter<EditorialFeed> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EditorialFeed {
    var _feedConfig: FeedConfig? = null
    var feedItems: FeedItems? = null
    while (true) {
      // Index 0 is feedConfig and 1 is feedItems, following responseNames; reordering that list
      // would swap which adapter reads which key.
      when (reader.selectName(FeedContentAdapter.responseNames)) {
        0 -> _feedConfig = FeedConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> feedItems = FeedConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EditorialFeed(
      feedConfig = _feedConfig,
      feedItems = feedItems
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditorialFeed
  ) {
    // Both keys are written in a fixed order, each as null when its value is absent.
    writer.name("feedConfig")
    FeedConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.feedConfig)

    writer.name("feedItems")
    FeedConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.feedItems)
  }

  private val responseNames = listOf(
    "feedConfig",
    "feedItems"
  )
}
