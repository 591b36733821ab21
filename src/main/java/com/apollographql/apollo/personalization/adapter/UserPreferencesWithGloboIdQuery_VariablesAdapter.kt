/*
 * Writes the query's variables as name and value pairs into a JSON object that the caller has
 * opened. globoID is the only variable written.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.personalization.UserPreferencesWithGloboIdQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PackageDirectoryMismatch", "UNUSED_PARAMETER",
    "JAVA_CLASS_ON_COMPANION")
object UserPreferencesWithGloboIdQuery_VariablesAdapter {
  /**
   * Only the name and value are written; the enclosing object is opened and closed by the caller.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: UserPreferencesWithGloboIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("globoID")
    // AnyAdapter chooses the JSON form from the runtime type of globoID, not from a declared
    // scalar type.
    AnyAdapter.toJson(writer, customScalarAdapters, value.globoID)
  }
}
