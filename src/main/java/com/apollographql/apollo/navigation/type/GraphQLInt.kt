package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values. Int can represent values between
 * -(2^31) and 2^31 - 1.
 */
public class GraphQLInt {
  public companion object {
    /**
     * Maps to kotlin.Int, whose 32-bit range equals the range stated above.
     */
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
