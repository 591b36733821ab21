package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * A scalar type representing `true` or `false`.
 */
public class GraphQLBoolean {
  public companion object {
    /**
     * Maps the schema Boolean scalar to kotlin.Boolean.
     */
    public val type: CustomScalarType = CustomScalarType("Boolean",
        "kotlin.Boolean")
  }
}
