/*
 * Declares the custom scalar Map, mapped to java.lang.String in Kotlin code.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
  companion object {
    val type: CustomScalarType = CustomScalarType("Map", "java.lang.String")
  }
}
