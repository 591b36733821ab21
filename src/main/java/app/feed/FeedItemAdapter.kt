/*
 * Converts one feed item between a GraphQL JSON response object and SportEventFeedFragment.
 * fromJson matches the object's names against RESPONSE_NAMES and passes each value to a scalar
 * adapter or to a nested object adapter (ImageAdapter2, MatchSdeAdapter, TrendingVideoAdapter). It
 * builds the fragment once the loop ends, and toJson writes the same names back in list order.
 * Neither method begins or ends the enclosing JSON object itself, so the caller must already have
 * it open, as obj() does here for the nested adapters.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedItemAdapter : Adapter<SportEventFeedFragment> {
  /**
   * The position of each name is its branch number in fromJson, so reordering or inserting names
   * must be matched in the when.
   */
  private val RESPONSE_NAMES = listOf("id", "firstPublicationDate", "lastPublicationDate", "title", "postTitle",
      "summary", "feedType", "url", "image", "matchSDE", "video")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment {
    var id: String? = null
    var firstPublicationDate: String? = null
    var lastPublicationDate: String? = null
    var title: String? = null
    var postTitle: String? = null
    var summary: String? = null
    var feedType: String? = null
    var url: String? = null
    var image: SportEventFeedFragment.Image? = null
    var matchSDE: SportEventFeedFragment.MatchSDE? = null
    var video: SportEventFeedFragment.Video? = null

    // Each pass reads one name. Any index outside 0..10 breaks out and the values gathered so far
    // are used, so a name absent from the JSON leaves its variable null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> lastPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> image = ImageAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // Unlike image and video, matchSDE is read without nullable(), which matches its required
        // use below.
        9 -> matchSDE = MatchSdeAdapter.obj().fromJson(reader, customScalarAdapters)
        10 -> video = TrendingVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field but matchSDE may stay null. A matchSDE that never appeared makes missingField
    // fail instead of building a fragment without it.
    return SportEventFeedFragment(
        id = id,
        firstPublicationDate = firstPublicationDate,
        lastPublicationDate = lastPublicationDate,
        title = title,
        postTitle = postTitle,
        summary = summary,
        feedType = feedType,
        url = url,
        image = image,
        matchSDE = matchSDE ?: missingField(reader, "matchSDE"),
        video = video
    )
  }

  /**
   * Writes all eleven names in RESPONSE_NAMES order, null values included, into an object the
   * caller has opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment) {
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
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("image")
    ImageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    writer.name("matchSDE")
    MatchSdeAdapter.obj().toJson(writer, customScalarAdapters, value.matchSDE)
    writer.name("video")
    TrendingVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
  }
}
