package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
public class GraphQLBoolean {
  public companion object {
    /**
     * Maps the schema scalar Boolean to the Kotlin class named in the string.
     */
    public val type: CustomScalarType = CustomScalarType("Boolean",
        "kotlin.Boolean")
  }
}
