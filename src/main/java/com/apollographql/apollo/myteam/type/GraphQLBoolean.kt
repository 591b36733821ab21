/*
 * Binds the GraphQL scalar name Boolean to the Kotlin type name kotlin.Boolean as a custom scalar
 * descriptor.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 1)
class GraphQLBoolean {
  companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
