/*
 * Parses and writes a feed node whose shape depends on its __typename. A first pass reads only
 * __typename and video. Then, for each of four type names that the typename satisfies, the reader
 * is rewound and a fragment adapter reads the whole object again. toJson writes the two plain
 * fields, then lets each present fragment write its own fields into the same object.
 */
package app.feed.adapter

import app.feed.FeedAdapter2
import app.feed.NewsFeedItemAdapter
import app.feed.VideoFeedItemAdapter
import app.feed.query.GetEditorialFeedCompleteQuery.Node
import app.feed.query.GetEditorialFeedCompleteQuery.Video
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object FeedItemAdapter : Adapter<Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var __typename: String? = null
    var video: Video? = null
    while (true) {
      when (reader.selectName(FeedItemAdapter.responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> video = VideoItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a __typename no fragment can be chosen, so check throws IllegalStateException
    // instead of building a Node.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each fragment matching the typename is read again from the start of the object
    val newsFeedFragment = if (possibleTypes("NewsFeedItem").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first loop has already reached the end of the object, so without rewind the fragment
      // adapter would start past every field. This depends on callers passing a buffered reader
      // through obj(true).
      reader.rewind()
      FeedAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val liveFeedFragment = if (possibleTypes("LiveFeedItem").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      VideoFeedItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val sportEventFeedFragment = if (possibleTypes("SportEventFeedItem").evaluate(
        customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
      reader.rewind()
      // The package-qualified name is needed because the simple name FeedItemAdapter refers to
      // this object, which would parse the node again instead of the fragment.
      app.feed.FeedItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val videoFeedFragment = if (possibleTypes("VideoFeedItem").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      NewsFeedItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return Node(
      __typename = __typename,
      video = video,
      newsFeedFragment = newsFeedFragment,
      liveFeedFragment = liveFeedFragment,
      sportEventFeedFragment = sportEventFeedFragment,
      videoFeedFragment = videoFeedFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("video")
    VideoItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)

    // No name is written before a fragment, so its fields go into the node object itself, after
    // __typename and video.
    if (value.newsFeedFragment != null) {
      FeedAdapter2.toJson(writer, customScalarAdapters, value.newsFeedFragment)
    }
    if (value.liveFeedFragment != null) {
      VideoFeedItemAdapter.toJson(writer, customScalarAdapters, value.liveFeedFragment)
    }
    if (value.sportEventFeedFragment != null) {
      app.feed.FeedItemAdapter.toJson(writer, customScalarAdapters, value.sportEventFeedFragment)
    }
    if (value.videoFeedFragment != null) {
      NewsFeedItemAdapter.toJson(writer, customScalarAdapters, value.videoFeedFragment)
    }
  }

  private val responseNames = listOf(
    "__typename",
    "video"
  )
}
