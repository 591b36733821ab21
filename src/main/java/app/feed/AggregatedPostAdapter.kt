/*
 * Converts one aggregated news-feed post between Apollo JSON and NewsFeedFragment.AggregatedPost.
 * fromJson reads whichever of the nine keys appear, in any order, into nullable locals, then
 * builds the post once selectName reports no further listed name. toJson writes the same nine keys
 * in FIELD_NAMES order. The nested image and video objects go to SizeAdapter and VideoAdapter,
 * each wrapped with obj() for the braces and nullable() so a JSON null is accepted.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AggregatedPostAdapter : Adapter<NewsFeedFragment.AggregatedPost> {

    /**
     * Each position here is the index selectName returns, so each when branch in fromJson must
     * keep the same number as its key; inserting a name shifts every later branch.
     */
    private val FIELD_NAMES = listOf("id", "feedType", "firstPublicationDate", "image", "lastPublicationDate",
            "summary", "title", "url", "video")
    /**
     * Must stay equal to the index of "video", the final entry; a key appended at index 9 would
     * fall into the else branch and stop reading early.
     */
    private val LAST_FIELD_INDEX = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedFragment.AggregatedPost {

        // Each field starts as null and stays null if its key is absent, which the all-nullable
        // constructor accepts.
        var id: String? = null
        var feedType: String? = null
        var firstPublicationDate: String? = null
        var image: NewsFeedFragment.Image? = null
        var lastPublicationDate: String? = null
        var summary: String? = null
        var title: String? = null
        var url: String? = null
        var video: NewsFeedFragment.Video? = null

        while (true) {
            // A key seen twice overwrites its earlier value; the loop ends on any index without a
            // branch, such as the -1 selectName returns when the object has no more names.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> firstPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = SizeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> lastPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                LAST_FIELD_INDEX -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsFeedFragment.AggregatedPost(id, feedType, firstPublicationDate, image, lastPublicationDate, summary, title, url, video)
    }

    /**
     * Writes only name/value pairs, not the enclosing braces, so the writer must already be inside
     * an object, as obj() arranges; a null field is written as JSON null rather than omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedFragment.AggregatedPost) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("feedType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
        writer.name("firstPublicationDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
        writer.name("image")
        SizeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("lastPublicationDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPublicationDate)
        writer.name("summary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("video")
        VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }

}
