package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi writes every number simply as a JSON number, so Doubles and Longs cannot be told apart.
 * This adapter writes a Double without a fractional part (value % 1 == 0) as a Long, so that only
 * values that truly have decimal places are written as doubles.
 */
class ObjectDoubleAdapter(private val adapter: JsonAdapter<Any>) : JsonAdapter<Any?>() {
  /**
   * Reading is delegated unchanged; only writing is altered.
   */
  override fun fromJson(reader: JsonReader): Any? = adapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value is Double) {
      // For example, 3.0 is written as 3, while 3.5 stays 3.5. NaN % 1 is NaN, so NaN takes the
      // double branch.
      if (value % 1 == 0.0) {
        writer.value(value.toLong())
      } else {
        writer.value(value)
      }
    } else {
      adapter.toJson(writer, value)
    }
  }
}
