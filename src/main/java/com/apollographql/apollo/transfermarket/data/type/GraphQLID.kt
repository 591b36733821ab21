package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier, mapped to a String.
 */
public class GraphQLID {
  public companion object {
    /**
     * ID shares kotlin.String with String, and only the schema name tells them apart.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
