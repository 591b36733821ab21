/*
 * Maps Optional to JSON by passing the wrapped value to the inner adapter. When reading, only an
 * EOFException from that adapter gives None; writing emits JSON null for both None and a null
 * Optional.
 */
package json.adapters

import app.tuple.None
import app.tuple.Optional
import app.tuple.Some
import app.tuple.none
import app.tuple.some
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.EOFException

class OptionalJsonAdapter(private val ofAdapter: JsonAdapter<Any?>) : JsonAdapter<Optional<Any?>>() {
  override fun fromJson(reader: JsonReader): Optional<Any?> = try {
    some(ofAdapter.fromJson(reader))
  } catch (e: EOFException) {
    none<Any?>()
  }

  override fun toJson(writer: JsonWriter, optional: Optional<Any?>?) {
    when (optional) {
      null -> writer.nullValue()
      is None -> writer.nullValue()
      is Some -> ofAdapter.toJson(writer, optional.value)
    }
  }
}
