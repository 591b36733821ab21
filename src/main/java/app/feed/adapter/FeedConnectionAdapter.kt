/*
 * Parses and writes the paged list of feed entries. Edges go through FeedEdgeAdapter, pageInfo
 * through PageInfoAdapter, adInsertions through InjectedAdAdapter, and totalCount is read as a
 * plain Int. Only edges may be absent or null; the other three must be set after the loop, or
 * construction fails.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.Edge
import app.feed.query.GetEditorialFeedCompleteQuery.FeedItems
import app.feed.query.GetEditorialFeedCompleteQuery.AdInsertion
import app.feed.query.GetEditorialFeedCompleteQuery.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedConnectionAdapter : Adapter<FeedItems> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItems {
    var edges: List<Edge>? = null
    var pageInfo: PageInfo? = null
    var adInsertions: List<AdInsertion>? = null
    var totalCount: Int? = null
    while (true) {
      when (reader.selectName(FeedConnectionAdapter.responseNames)) {
        // Edges is the one nullable list, so a JSON null here gives a null edges field rather than
        // an error.
        0 -> edges = FeedEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> adInsertions = InjectedAdAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        3 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments are evaluated in the order written, so when several required keys are
    // missing, the error names the first one. For example, with both adInsertions and totalCount
    // absent, missingField reports adInsertions. A totalCount of 0 passes, since only null
    // triggers the check.
    return FeedItems(
      edges = edges,
      pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
      adInsertions = adInsertions ?: missingField(reader,
          "adInsertions"),
      totalCount = totalCount ?: missingField(reader,
          "totalCount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItems
  ) {
    writer.name("edges")
    FeedEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("adInsertions")
    InjectedAdAdapter.obj().list().toJson(writer, customScalarAdapters, value.adInsertions)

    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
  }

  private val responseNames = listOf(
    "edges",
    "pageInfo",
    "adInsertions",
    "totalCount"
  )
}
