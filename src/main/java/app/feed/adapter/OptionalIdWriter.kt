/*
 * Writes the optional id of a GetTeamInfoDataQuery to a JSON writer, adding an "id" key only when
 * the value is present or writeNullIfAbsent is set.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object OptionalIdWriter {
  fun writeOptionalId(
    writer: JsonWriter,
    value: GetTeamInfoDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    writeNullIfAbsent: Boolean
  ) {
    // With id absent and the flag false, no branch runs and no key is written.
    when {
      value.id is Optional.Present -> {
        writer.name("id")
        // present() unwraps the Optional, so Present(null) is written as "id": null.
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.id)
      }

      writeNullIfAbsent -> {
        writer.name("id")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, 283)
      }
    }
  }
}
