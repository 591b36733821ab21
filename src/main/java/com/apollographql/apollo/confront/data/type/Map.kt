/*
 * Declares the custom GraphQL scalar Map, which is represented in Kotlin as String.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
  companion object {
    val type: CustomScalarType = CustomScalarType("Map", "kotlin.String")
  }
}
