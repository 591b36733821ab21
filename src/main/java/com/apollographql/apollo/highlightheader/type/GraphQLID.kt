/*
 * Describes the built-in GraphQL ID scalar, whose values are typed as kotlin.String.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "ID", "kotlin.String")
  }
}
