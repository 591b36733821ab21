/*
 * Converts between a JSON object with width, height and url and SportEventFeedFragment.Image, with
 * all three required. fromJson assigns each matched key through IntAdapter or StringAdapter. Once
 * selectName no longer returns a FIELD_NAMES index, it checks that every field was seen before
 * constructing the Image. toJson writes the same keys in the same order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageAdapter2 : Adapter<SportEventFeedFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Image {
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> width = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // For {"width": 640, "url": "a.png"}, height stays null and is the one key
                    // passed to missingField; the checks run width, height, url.
                    if (width == null) Assertions.missingField(reader, "width")
                    if (height == null) Assertions.missingField(reader, "height")
                    if (url == null) Assertions.missingField(reader, "url")
                    return SportEventFeedFragment.Image(
                            width = width,
                            height = height,
                            url = url
                    )}
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Image) {
        writer.name("width")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Indices 0, 1 and 2 in the when of fromJson are positions in this list, so reordering it
     * means renumbering the branches.
     */
    private val FIELD_NAMES = listOf("width", "height", "url")
}
