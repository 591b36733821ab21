package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
public class GraphQLBoolean {
  public companion object {
    /**
     * Pairs the schema scalar Boolean with the Kotlin class kotlin.Boolean.
     */
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
