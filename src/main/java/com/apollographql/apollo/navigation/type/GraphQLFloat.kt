package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * A scalar representing a signed double-precision fractional value as specified by
 * IEEE 754.
 */
public class GraphQLFloat {
  public companion object {
    /**
     * Maps the schema Float scalar to kotlin.Double, not kotlin.Float.
     */
    public val type: CustomScalarType = CustomScalarType("Float",
        "kotlin.Double")
  }
}
