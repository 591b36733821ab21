package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
public class GraphQLInt {
  public companion object {
    /**
     * kotlin.Int is 32-bit, which matches the range above, so larger values cannot be held.
     */
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
