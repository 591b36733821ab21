/*
 * Reads and writes a GetTeamInfoDataQuery.Transmission, whose __typename decides whether the
 * TRTransmission fragment is filled in. fromJson scans only for __typename. If the type matches,
 * it rewinds and passes the whole object to OnTRTransmissionAdapter. toJson writes the type name,
 * then the fragment's fields into the same object.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TypenameFragmentAdapter : Adapter<GetTeamInfoDataQuery.Transmission> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamInfoDataQuery.Transmission {

    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name the fragment cannot be chosen, so reading fails here instead of
    // returning a partial object.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // True when typename is among the possible types: "TRTransmission" yields a fragment, and any
    // other name leaves onTRTransmission null.
    val condition0 = possibleTypes("TRTransmission").evaluate(
        customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
    // The fragment fields are read again from the start of the object
    val onTRTransmission = if (condition0) {
      reader.rewind()
      OnTRTransmissionAdapter.fromJson(reader, customScalarAdapters)
    } else null


    return GetTeamInfoDataQuery.Transmission(
      __typename = typename,
      onTRTransmission = onTRTransmission
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTeamInfoDataQuery.Transmission
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // When no fragment was read, only __typename is written.
    if (value.onTRTransmission !== null) {
      OnTRTransmissionAdapter.toJson(writer, customScalarAdapters, value.onTRTransmission)
    }
  }
}
