/*
 * Parses and writes the paging state of the feed list: whether another page follows, and the
 * cursor that ends this one. Both keys are required.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter : Adapter<PageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    while (true) {
      when (reader.selectName(PageInfoAdapter.responseNames)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only null triggers missingField, so a hasNextPage of false is kept as a valid value. A
    // missing hasNextPage is reported before a missing endCursor because the arguments are
    // evaluated in order.
    return PageInfo(
      hasNextPage = hasNextPage ?: missingField(reader,
          "hasNextPage"),
      endCursor = endCursor ?: missingField(reader,
          "endCursor")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo
  ) {
    // Both keys are written in the same order as responseNames.
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }

  private val responseNames = listOf(
    "hasNextPage",
    "endCursor"
  )
}
