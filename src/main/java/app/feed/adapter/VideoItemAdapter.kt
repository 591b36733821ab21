package app.feed.adapter

import app.feed.FeedItemVideoAdapter
import app.feed.query.GetEditorialFeedCompleteQuery.Video
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VideoItemAdapter : Adapter<Video> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(VideoItemAdapter.responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.rewind()
    // The fragment is parsed for every Video with no typename check, so it needs the buffered
    // object that callers request with obj(true).
    val video = FeedItemVideoAdapter.fromJson(reader, customScalarAdapters)
    // __typename is checked only after the fragment has been read, so a missing key still throws,
    // just later.
    return Video(
      __typename = __typename ?: missingField(reader, "__typename"),
        feedItemVideoFragment = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Video
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    FeedItemVideoAdapter.toJson(writer, customScalarAdapters, value.feedItemVideoFragment)
  }

  private val responseNames = listOf(
    "__typename"
  )
}
