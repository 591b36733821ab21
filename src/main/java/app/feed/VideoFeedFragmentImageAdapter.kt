/*
 * Does the same job as ImageAdapter but produces VideoFeedFragment.Image2. fromJson collects
 * width, height and url in any order and builds the value only if all three arrived non-null.
 * toJson writes them back in that fixed order without opening or closing the enclosing object.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VideoFeedFragmentImageAdapter : Adapter<VideoFeedFragment.Image2> {
  /**
   * Indexes 0, 1 and 2 returned by selectName refer to positions in this list.
   */
  private val FIELD_NAMES: List<String> = listOf("width", "height", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoFeedFragment.Image2 {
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

    // Any absent field makes missingField throw and name that field. With width and url present
    // but no height, the error names height.
    return VideoFeedFragment.Image2(
        width = width ?: missingField(reader, "width"),
        height = height ?: missingField(reader, "height"),
        url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoFeedFragment.Image2
  ) {
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)

    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
