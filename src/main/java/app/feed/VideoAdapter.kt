/*
 * Converts NewsFeedFragment.Video between JSON and Kotlin, with a mix of required and optional
 * fields. id (integer) and isTrendingVideo (boolean) must be present, while duration, kind,
 * previewUrl, programTitle and url may be absent or null. The required fields use IntAdapter and
 * BooleanAdapter, the optional ones their Nullable counterparts. toJson pairs each key with the
 * same adapter that reads it. As in the other adapters, the caller handles the object's braces.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** JSON adapter for [NewsFeedFragment.Video]. */
object VideoAdapter : Adapter<NewsFeedFragment.Video> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedFragment.Video {
        var duration: Int? = null
        var id: Int? = null
        var isTrendingVideo: Boolean? = null
        var kind: String? = null
        var previewUrl: String? = null
        var programTitle: String? = null
        var url: String? = null
        // For example, {"id":7,"isTrendingVideo":false} ends the loop with duration and the four
        // strings still null, which is accepted.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> isTrendingVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> previewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> programTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments follow the constructor's order: duration, id, isTrendingVideo, then kind,
        // previewUrl, programTitle and url. The four strings share a type, so swapping them would
        // still compile. id is checked before isTrendingVideo, so an object lacking both is
        // reported as missing id.
        return NewsFeedFragment.Video(
            duration,
            id ?: missingField(reader, "id"),
            isTrendingVideo ?: missingField(reader, "isTrendingVideo"),
            kind, previewUrl, programTitle, url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedFragment.Video) {
        writer.name("duration"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("id"); IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isTrendingVideo"); BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrendingVideo)
        writer.name("kind"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
        writer.name("previewUrl"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewUrl)
        writer.name("programTitle"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.programTitle)
        writer.name("url"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Positions here are the branch numbers 0 to 6 in fromJson, so the order must change together
     * with those branches.
     */
    private val FIELD_NAMES = listOf("duration", "id", "isTrendingVideo", "kind", "previewUrl", "programTitle", "url")
}
