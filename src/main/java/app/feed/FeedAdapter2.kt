/*
 * Maps a news feed item JSON object to NewsFeedFragment and back. It has ten optional fields:
 * eight strings, a nullable list of nullable aggregated posts, and an image object. Every field
 * may be absent or null, so fromJson never throws for a missing key. It fills locals while
 * matching keys, then calls the constructor by position. toJson writes every key in FIELD_NAMES
 * order, with null for empty values, and passes nested values to AggregatedPostAdapter and
 * SizedImageAdapter.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** JSON adapter for [NewsFeedFragment]. */
object FeedAdapter2 : Adapter<NewsFeedFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedFragment {
        var id: String? = null
        var firstPublicationDate: String? = null
        var lastPublicationDate: String? = null
        var aggregatedPosts: List<NewsFeedFragment.AggregatedPost?>? = null
        var title: String? = null
        var postTitle: String? = null
        var summary: String? = null
        var feedType: String? = null
        var url: String? = null
        var image: NewsFeedFragment.Image1? = null
        // The label names the loop that the else branch leaves once selectName returns -1. For
        // example, the key "summary" sits at index 6 in FIELD_NAMES, so its value lands in
        // summary.
        parseFields@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out: each element is an object that may be null,
                // the elements form a list, and the whole list may be null. So both [null, {...}]
                // and a null aggregatedPosts are accepted.
                3 -> aggregatedPosts = AggregatedPostAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> image = SizedImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@parseFields
            }
        }
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order. Most are String?, so swapping two of them, such as title and postTitle, would
        // still compile but store each value in the other's field.
        return NewsFeedFragment(id, firstPublicationDate, lastPublicationDate, aggregatedPosts, title, postTitle, summary, feedType, url, image)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedFragment) {
        writer.name("id"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstPublicationDate"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
        writer.name("lastPublicationDate"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPublicationDate)
        // The same adapter chain as in fromJson is used, so a list containing null elements is
        // written back unchanged.
        writer.name("aggregatedPosts"); AggregatedPostAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.aggregatedPosts)
        writer.name("title"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("postTitle"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTitle)
        writer.name("summary"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name("feedType"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
        writer.name("url"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("image"); SizedImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    /**
     * A position in this list is the branch number in fromJson; the toJson calls follow the same
     * order.
     */
    private val FIELD_NAMES = listOf("id", "firstPublicationDate", "lastPublicationDate", "aggregatedPosts", "title", "postTitle", "summary", "feedType", "url", "image")
}
