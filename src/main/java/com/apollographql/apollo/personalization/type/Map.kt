/*
 * Registers the schema's Map custom scalar, whose values are typed as java.lang.String.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CustomScalarType

public class Map {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "Map",
      className = "java.lang.String"
    )
  }
}
