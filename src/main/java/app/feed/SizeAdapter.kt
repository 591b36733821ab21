/*
 * Converts a NewsFeedFragment.Image between the Kotlin object and its JSON form: integer width and
 * height plus a string url, all three required. Reading fills locals key by key and checks them
 * only at the end. Writing emits width, height and url in that order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** JSON adapter for [NewsFeedFragment.Image]. */
object SizeAdapter : Adapter<NewsFeedFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedFragment.Image {
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"width":640,"height":360,"url":"a.jpg"} produces Image(width = 640, height
        // = 360, url = "a.jpg"). Without height, missingField throws, naming height.
        return NewsFeedFragment.Image(
            width = width ?: missingField(reader, "width"),
            height = height ?: missingField(reader, "height"),
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedFragment.Image) {
        writer.name("width"); IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height"); IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("url"); StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * The when branches 0, 1 and 2 in fromJson depend on this order.
     */
    private val FIELD_NAMES = listOf("width", "height", "url")
}
