package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `String` scalar type represents textual data.
 */
public class GraphQLString {
  public companion object {
    /**
     * Maps the schema scalar String to the Kotlin class named in the string.
     */
    public val type: CustomScalarType = CustomScalarType("String",
        "kotlin.String")
  }
}
