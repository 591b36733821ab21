/*
 * Binds the GraphQL scalar name Float to the Kotlin type name kotlin.Double as a custom scalar
 * descriptor.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 1)
class GraphQLFloat {
  companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
