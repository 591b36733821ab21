/*
 * Writes the mutation's input variables as JSON name/value pairs: globoID always, and team,
 * otherTeams, championships and sports only when their Optional is Present.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.personalization.SavePreferencesScopeByGloboIDMutation

internal object SavePreferencesScopeByGloboIDMutation_VariablesAdapter {
  /**
   * Only name/value pairs are written, so the caller must already have opened the enclosing JSON
   * object.
   */
  fun serializeVariables(writer: JsonWriter, value: SavePreferencesScopeByGloboIDMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("globoID")
    // AnyAdapter writes whatever value globoID holds, with no fixed type.
    AnyAdapter.toJson(writer, customScalarAdapters, value.globoID)
    // An Absent variable writes no key at all, while Present(null) writes "team": null; for
    // example, Optional.Present("x") gives "team": "x".
    if (value.team is Optional.Present) {
      writer.name("team")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.team)
    }
    if (value.otherTeams is Optional.Present) {
      writer.name("otherTeams")
      // present() unwraps the Present value; the list may be null, and so may each string in it.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.otherTeams)
    }
    if (value.championships is Optional.Present) {
      writer.name("championships")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.championships)
    }
    if (value.sports is Optional.Present) {
      writer.name("sports")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sports)
    }
  }
}
