/*
 * Parses and writes one edge of the feed list: a required cursor string and an optional node read
 * by FeedItemAdapter.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.Edge
import app.feed.query.GetEditorialFeedCompleteQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedEdgeAdapter : Adapter<Edge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var _cursor: String? = null
    var node: Node? = null
    while (true) {
      when (reader.selectName(FeedEdgeAdapter.responseNames)) {
        0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the node object. FeedItemAdapter needs this because it rewinds the
        // reader to parse each matching fragment.
        1 -> node = FeedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing cursor makes missingField throw, so every Edge has a cursor. The node stays null
    // when its key is absent or null.
    return Edge(
      cursor = _cursor ?: missingField(reader, "cursor"),
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

    writer.name("node")
    FeedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val responseNames = listOf(
    "cursor",
    "node"
  )
}
