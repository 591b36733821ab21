package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `String` scalar type represents textual data.
 */
public class GraphQLString {
  public companion object {
    /**
     * Pairs the schema scalar String with kotlin.String; most text fields use it.
     */
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
