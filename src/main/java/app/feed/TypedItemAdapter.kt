/*
 * Reads a polymorphic transmission value by its __typename and, when that type is TRTransmission,
 * also reads the same object through TransmissionAdapter. fromJson first scans for __typename,
 * then rewinds the reader so the fragment adapter sees every field. toJson writes __typename and
 * then the fragment's fields into the same object.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TypedItemAdapter : Adapter<SportEventFeedFragment.Transmission> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Transmission {
    var p_typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> p_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename the concrete type cannot be decided, so reading fails with an error
    // instead of returning a Transmission.
    val typename = p_typename ?: error("__typename was not found")
    var onTRTransmission: SportEventFeedFragment.OnTRTransmission? = null
    // A TRTransmission object is read again from the start as its fragment.
    if (possibleTypes("TRTransmission").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onTRTransmission = TransmissionAdapter.fromJson(reader, customScalarAdapters)
    }
    // Any other typename leaves onTRTransmission null.
    return SportEventFeedFragment.Transmission(
        __typename = typename,
        onTRTransmission = onTRTransmission
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Transmission) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow __typename only when the TRTransmission part is present.
    if (value.onTRTransmission != null) {
      TransmissionAdapter.toJson(writer, customScalarAdapters, value.onTRTransmission!!)
    }
  }
}
