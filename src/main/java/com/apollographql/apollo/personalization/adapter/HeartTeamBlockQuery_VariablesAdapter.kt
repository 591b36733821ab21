/*
 * Writes the HeartTeamBlockQuery variables as JSON, emitting one "id" entry whose value is encoded
 * with the non-null StringAdapter.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.personalization.HeartTeamBlockQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "USELESS_CAST", "MoveLambdaOutsideParentheses")
object HeartTeamBlockQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: HeartTeamBlockQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only the name/value pair is written here, with no beginObject or endObject, so the caller
    // must have opened the surrounding JSON object and must close it afterwards.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
