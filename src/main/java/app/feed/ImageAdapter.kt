/*
 * Converts between a JSON image object and LiveFeedFragment.Image, reading the three fields in any
 * order and writing them back in a fixed order. toJson writes only the name/value pairs, so
 * whatever wraps it must open and close the object, such as the obj() wrapper in
 * VideoFeedItemAdapter.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ImageAdapter : Adapter<LiveFeedFragment.Image> {
  /**
   * selectName returns an index into this list, and the when branches in fromJson map each index
   * to a field, so the order here must match those branches.
   */
  private val FIELD_NAMES: List<String> = listOf("width", "height", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveFeedFragment.Image {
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

    // All three fields are required: a payload like {"width":640,"height":360} leaves url null, so
    // missingField throws instead of an Image being built.
    return LiveFeedFragment.Image(
        width = width ?: missingField(reader, "width"),
        height = height ?: missingField(reader, "height"),
        url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LiveFeedFragment.Image
  ) {
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)

    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
