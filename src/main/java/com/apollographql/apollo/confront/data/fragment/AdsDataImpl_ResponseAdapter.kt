/*
 * Converts the AdsData fragment to and from JSON, one nullable string per field. fromJson matches
 * each field name against RESPONSE_NAMES, sends the matched index to the nullable string adapter,
 * and builds AdsData once the scan stops. toJson writes the same four names in the same order.
 * Neither method opens or closes a JSON object itself.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@StabilityInferred(parameters = 1)
public object AdsDataImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object AdsData : Adapter<com.apollographql.apollo.confront.data.fragment.AdsData> {
    /**
     * Each position here is the index matched in fromJson's when, so reordering this list without
     * changing those branches would put values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("adUnit", "adCmsID", "adCustomData", "adAccountID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.AdsData {
      // Every field starts null and stays null if its name never appears, so a missing key reads
      // the same as an explicit null.
      var adUnit: String? = null

      var adCmsID: String? = null

      var adCustomData: String? = null

      var adAccountID: String? = null

      while (true) {
        // Any result other than 0 to 3 ends the scan, and a repeated name overwrites the earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adUnit = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adCmsID = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> adCustomData = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> adAccountID = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.AdsData(
        adUnit = adUnit,
        adCmsID = adCmsID,
        adCustomData = adCustomData,
        adAccountID = adAccountID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.AdsData
    ) {
      // All four names are written even when their values are null.
      writer.name("adUnit")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
      writer.name("adCmsID")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCmsID)
      writer.name("adCustomData")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCustomData)
      writer.name("adAccountID")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adAccountID)
    }
  }
}
