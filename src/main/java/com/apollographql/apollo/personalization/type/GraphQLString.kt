/*
 * Registers the schema's built-in String scalar, mapping it to kotlin.String, as one shared
 * companion value.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * built-in Scalar type
 */
public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "String",
      className = "kotlin.String"
    )
  }
}
