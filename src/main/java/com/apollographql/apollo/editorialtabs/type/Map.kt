/*
 * Describes the custom Map scalar, whose values map to java.lang.String in Kotlin.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
  companion object {
    val type: CustomScalarType = CustomScalarType("Map", "java.lang.String")
  }
}
