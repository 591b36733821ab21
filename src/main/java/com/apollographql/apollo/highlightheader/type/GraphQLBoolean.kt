/*
 * Describes the built-in GraphQL Boolean scalar, mapped to kotlin.Boolean in generated models.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "Boolean", "kotlin.Boolean")
  }
}
