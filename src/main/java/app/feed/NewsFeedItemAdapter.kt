/*
 * Converts a VideoFeedFragment to and from Apollo JSON using nine keys: eight nullable strings and
 * one nested image. fromJson collects the keys in any order into nullable locals and returns the
 * fragment from inside the loop as soon as selectName yields an index with no branch. toJson
 * writes the same keys in FIELD_NAMES order. The image goes to VideoFeedFragmentImageAdapter,
 * wrapped with obj() for the braces and nullable() so null is allowed.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NewsFeedItemAdapter : Adapter<VideoFeedFragment> {
    /**
     * Each name's index is the when branch that reads it, for example "section" at 7 and "image"
     * at 8, so reordering the list requires renumbering the branches.
     */
    private val FIELD_NAMES = listOf(
            "postTitle",
            "firstPublicationDate",
            "lastPublicationDate",
            "title",
            "feedType",
            "summary",
            "url",
            "section",
            "image"
    )
    /**
     * Compile-time index of "image"; a key appended after it would reach the else branch and end
     * parsing there.
     */
    private const val LAST_FIELD_INDEX = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFeedFragment {
        // An absent key leaves its local null, and that null is passed to the fragment unchanged.
        var postTitle: String? = null
        var firstPublicationDate: String? = null
        var lastPublicationDate: String? = null
        var title: String? = null
        var feedType: String? = null
        var summary: String? = null
        var url: String? = null
        var section: String? = null
        var image: VideoFeedFragment.Image2? = null

        while (true) {
            // Repeated keys overwrite earlier values, and no key is required, so an empty object
            // yields a fragment with every field null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> postTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstPublicationDate =  NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastPublicationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title =  NullableStringAdapter.fromJson(reader,customScalarAdapters)
                4 -> feedType =  NullableStringAdapter.fromJson(reader,customScalarAdapters)
                5 -> summary =  NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> url =  NullableStringAdapter.fromJson(reader,customScalarAdapters)
                7 -> section =  NullableStringAdapter.fromJson(reader, customScalarAdapters)
                LAST_FIELD_INDEX -> image =  VideoFeedFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> {
                    // Arguments are positional, so their order must follow VideoFeedFragment's
                    // constructor; here it matches FIELD_NAMES order.
                    return VideoFeedFragment(postTitle, firstPublicationDate,lastPublicationDate, title,feedType, summary, url, section,  image)
                }
            }
        }
    }

    /**
     * Emits field pairs only; the obj() wrapper around this adapter opens and closes the object,
     * and null fields are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFeedFragment) {
        writer.name("postTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTitle)
        writer.name("firstPublicationDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
        writer.name("lastPublicationDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPublicationDate)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("feedType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
        writer.name("summary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("section")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.section)
        writer.name("image")
        VideoFeedFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
}
