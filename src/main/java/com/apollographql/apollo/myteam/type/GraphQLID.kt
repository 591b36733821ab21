/*
 * Binds the GraphQL scalar name ID to the Kotlin type name kotlin.String as a custom scalar
 * descriptor.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 1)
class GraphQLID {
  companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
