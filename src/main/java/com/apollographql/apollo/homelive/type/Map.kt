/*
 * Declares the custom scalar "Map", whose values are typed as java.lang.String.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
  companion object {
    val type: CustomScalarType = CustomScalarType("Map", "java.lang.String")

  }
}
