package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `ID` scalar type represents an identifier, mapped to a String.
 */
public class GraphQLID {
  public companion object {
    /**
     * Maps to kotlin.String, the same Kotlin type the String scalar uses.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
