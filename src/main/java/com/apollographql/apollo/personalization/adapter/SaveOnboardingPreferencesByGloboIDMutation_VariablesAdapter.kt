/*
 * Writes this mutation's variables as name/value pairs through the given JsonWriter. globoID is
 * always written. The team, otherTeams, championships and sports fields are written only when
 * their Optional is Present, each through a string adapter chain.
 */
package com.apollographql.apollo.personalization.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.personalization.SaveOnboardingPreferencesByGloboIDMutation

@StabilityInferred(parameters = 1)
public object SaveOnboardingPreferencesByGloboIDMutation_VariablesAdapter {
  /**
   * No beginObject or endObject is called here, so the caller must already have opened a JSON
   * object on writer.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SaveOnboardingPreferencesByGloboIDMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("globoID")
    // globoID is written before any check, so it comes first in the output.
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.globoID)


    // Optional variables are written only when present; absent ones are left out.
    if (value.team is Optional.Present) {
      writer.name("team")
      // team is a single nullable string, unlike the three list fields below.
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.team)
    }
    if (value.otherTeams is
        Optional.Present) {
      writer.name("otherTeams")
      // Read the chain from the outside in: present() unwraps the Optional, nullable() allows a
      // null list, and list() writes each element with NullableStringAdapter, so elements may also
      // be null.
      Adapters.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.otherTeams)
    }
    if (value.championships is Optional.Present) {
      writer.name("championships")
      Adapters.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.championships)
    }
    if (value.sports is Optional.Present) {
      writer.name("sports")
      Adapters.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sports)
    }
  }
}
