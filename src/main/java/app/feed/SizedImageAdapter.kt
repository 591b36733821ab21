/*
 * Converts NewsFeedFragment.Image1 to and from Apollo JSON, treating width, height and url as
 * required. fromJson gathers the keys in any order and validates them once selectName yields no
 * further listed name. toJson writes the three fields back in FIELD_NAMES order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SizedImageAdapter : Adapter<NewsFeedFragment.Image1> {

    private val FIELD_NAMES = listOf("width", "height", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedFragment.Image1 {
        // Nullable locals only record whether each required key was seen; the values themselves
        // are read with the non-null IntAdapter and StringAdapter.
        var width: Int? = null
        var height: Int? = null
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else-> {
                    // missingField throws, so the compiler treats all three as non-null at the
                    // return; for {"width":100,"url":"a"} the height check fails and no Image1 is
                    // built.
                    if (width == null) {
                        missingField(reader, "width")
                    }
                    if (height == null) {
                        missingField(reader, "height")
                    }
                    if (url == null) {
                        missingField(reader, "url")
                    }
                    return NewsFeedFragment.Image1(width, height, url)
                }
            }
        }
    }

    /**
     * Writes pairs only, without braces, so the caller must already have opened the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedFragment.Image1) {
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)

    }

}
