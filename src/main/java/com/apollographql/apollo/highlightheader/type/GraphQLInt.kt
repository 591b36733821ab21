/*
 * Describes the built-in GraphQL Int scalar, mapped to kotlin.Int in models.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "Int", "kotlin.Int")
  }
}
