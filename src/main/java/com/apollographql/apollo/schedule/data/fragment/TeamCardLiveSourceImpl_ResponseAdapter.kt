/*
 * Converts the live-source fragment between JSON and its data class. fromJson reads name/value
 * pairs into local variables and builds the object once the reader stops matching listed names.
 * toJson writes the same three keys in a fixed order. Neither method opens or closes the JSON
 * object, so the caller must do that around each call.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK", "CAST_NEVER_SUCCEEDS")
public object TeamCardLiveSourceImpl_ResponseAdapter {
  public object TeamCardLiveSource :
      Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardLiveSource> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches map
     * positions 0, 1 and 2 to the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "cta", "officialLogoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.TeamCardLiveSource {
      var name: String? = null
      var cta: String? = null
      var officialLogoUrl: String? = null

      // A key missing from the input leaves its variable null, so {"cta":"x"} gives name=null,
      // cta="x", officialLogoUrl=null; a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cta = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> officialLogoUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.TeamCardLiveSource(
        name = name,
        cta = cta,
        officialLogoUrl = officialLogoUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardLiveSource,
    ) {
      // All three keys are always written, with JSON null for null properties, so the output
      // always has the same shape.
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cta")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)
      writer.name("officialLogoUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.officialLogoUrl)
    }
  }
}
