/*
 * Reads and writes EventsLiveWatchSourceFragment as a flat JSON object of seven nullable fields.
 * fromJson gathers each key into a local variable and builds the data class once selectName
 * returns no listed index. toJson writes all seven keys in the same order as RESPONSE_NAMES. No
 * field is required, so a missing key never raises an error here; its field simply stays null.
 */
package com.apollographql.apollo.highlightheader.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@StabilityInferred(parameters = 1)
public object EventsLiveWatchSourceFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object EventsLiveWatchSourceFragment :
      Adapter<com.apollographql.apollo.highlightheader.fragment.EventsLiveWatchSourceFragment> {
    /**
     * selectName returns the position in this list, so index 6 means transmissionId; reordering
     * the list without reordering the branches below would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "description", "url", "cta",
        "officialLogoUrl", "highlightLogoUrl", "transmissionId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.EventsLiveWatchSourceFragment {
      var _name: String? = null
      var _description: String? = null
      var _url: String? = null
      var _cta: String? = null
      var _officialLogoUrl: String? = null
      var _highlightLogoUrl: String? = null
      var _transmissionId: Int? = null
      // Example: {"url":"u","transmissionId":5} yields index 2 and then 6, giving url = "u",
      // transmissionId = 5 and the other five fields null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cta = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _officialLogoUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _highlightLogoUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only numeric field; a JSON null and an absent key both leave it null.
          6 -> _transmissionId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.EventsLiveWatchSourceFragment(
        name = _name,
        description = _description,
        url = _url,
        cta = _cta,
        officialLogoUrl = _officialLogoUrl,
        highlightLogoUrl = _highlightLogoUrl,
        transmissionId = _transmissionId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.highlightheader.fragment.EventsLiveWatchSourceFragment
    ) {
      // Every key is written even when its value is null, so the output always has all seven
      // names, with JSON null for the missing values.
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("url")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cta")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)
      writer.name("officialLogoUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.officialLogoUrl)
      writer.name("highlightLogoUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.highlightLogoUrl)
      writer.name("transmissionId")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.transmissionId)
    }
  }
}
