package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values.
 */
public class GraphQLFloat {
  public companion object {
    /**
     * Float maps to kotlin.Double, not kotlin.Float, so double precision is kept.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
