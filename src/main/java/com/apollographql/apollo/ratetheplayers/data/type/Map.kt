/*
 * Pairs the GraphQL scalar Map with kotlin.Any, the widest Kotlin type.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Map", className = "kotlin.Any")}
}
