/*
 * Declares the schema's Boolean scalar and maps its values to kotlin.Boolean for typed fields and
 * arguments.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
