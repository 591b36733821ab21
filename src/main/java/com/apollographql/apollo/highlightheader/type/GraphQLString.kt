/*
 * Describes the built-in GraphQL String scalar, mapped to kotlin.String in generated models.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "String", "kotlin.String")
  }
}
