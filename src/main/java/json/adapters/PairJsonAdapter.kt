/*
 * Maps a Pair to a two-element JSON array, first then second, each through its own adapter.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PairJsonAdapter(
  private val firstAdapter: JsonAdapter<Any?>,
  private val secondAdapter: JsonAdapter<Any?>
) : JsonAdapter<Pair<Any?, Any?>>() {

  override fun fromJson(
    reader: JsonReader
  ): Pair<Any?, Any?> {
    reader.beginArray()
    val firstElement = firstAdapter.fromJson(reader)
    // If an element adapter returns null, reading fails here with IllegalArgumentException.
    val first = requireNotNull(firstElement) { "first is null" }
    val secondElement = secondAdapter.fromJson(reader)
    val second = requireNotNull(secondElement) { "second is null" }
    // A third element, as in [1, 2, 3], is rejected before endArray instead of being skipped.
    require(!reader.hasNext()) { "Json Pair contains more than 2 elements" }
    reader.endArray()
    return first to second
  }

  override fun toJson(writer: JsonWriter, value: Pair<Any?, Any?>?) {
    // A null Pair is written as JSON null rather than an array.
    value?.let {
      writer.beginArray()
      firstAdapter.toJson(writer, value.first)
      secondAdapter.toJson(writer, value.second)
      writer.endArray()
    } ?: writer.nullValue()
  }
}
