/*
 * Binds the GraphQL scalar name Map to the type name java.lang.String as a custom scalar
 * descriptor.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 1)
class Map {
  companion object {
    public val type: CustomScalarType = CustomScalarType("Map", "java.lang.String")
  }
}
