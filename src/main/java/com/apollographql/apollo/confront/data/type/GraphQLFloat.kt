package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values.
 */
public class GraphQLFloat {
  public companion object {
    /**
     * Maps to kotlin.Double, which matches the double precision documented above.
     */
    public val type: CustomScalarType = CustomScalarType("Float",
        "kotlin.Double")
  }
}
