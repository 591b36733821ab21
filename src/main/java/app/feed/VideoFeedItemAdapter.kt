/*
 * Parses a feed item JSON object into LiveFeedFragment and writes it back. Every field is
 * optional. Scalars go through the nullable string and boolean adapters. The nested image goes
 * through ImageAdapter, wrapped by obj(), which opens and closes the nested object, and by
 * nullable(), which accepts a JSON null. No field is checked, so an empty object yields a
 * LiveFeedFragment whose properties are all null.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object VideoFeedItemAdapter : Adapter<LiveFeedFragment> {
  /**
   * selectName indexes these ten names 0..9, and the when branches in fromJson depend on that
   * order.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "firstPublicationDate",
      "lastPublicationDate", "title", "postTitle", "summary", "feedType", "isLive", "url", "image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LiveFeedFragment {
    var id: String? = null
    var firstPublicationDate: String? = null
    var lastPublicationDate: String? = null
    var title: String? = null
    var postTitle: String? = null
    var summary: String? = null
    var feedType: String? = null
    var isLive: Boolean? = null
    var url: String? = null
    var image: LiveFeedFragment.Image? = null

    // Keys come in whatever order the payload sends them. A repeated key overwrites the earlier
    // value, and any result outside 0..9 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstPublicationDate = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        2 -> lastPublicationDate = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> isLive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null image stays null, but an image object missing width, height or url makes
        // ImageAdapter throw, which fails the whole item.
        9 -> image = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LiveFeedFragment(
        id = id,
        firstPublicationDate = firstPublicationDate,
        lastPublicationDate = lastPublicationDate,
        title = title,
        postTitle = postTitle,
        summary = summary,
        feedType = feedType,
        isLive = isLive,
        url = url,
        image = image
    )
  }

  /**
   * Writes all ten keys every time and emits JSON null for null properties rather than omitting
   * them.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LiveFeedFragment
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("firstPublicationDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)

    writer.name("lastPublicationDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPublicationDate)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("postTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTitle)

    writer.name("summary")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

    writer.name("feedType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)

    writer.name("isLive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)

    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

    writer.name("image")
    // Uses the same obj().nullable() chain as fromJson, so a null image is written as null and a
    // non-null one as a nested object.
    ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
