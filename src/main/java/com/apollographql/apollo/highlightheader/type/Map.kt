/*
 * Describes the custom scalar Map, whose values are typed as java.lang.String.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CustomScalarType

public class Map {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "Map", "java.lang.String")
  }
}
