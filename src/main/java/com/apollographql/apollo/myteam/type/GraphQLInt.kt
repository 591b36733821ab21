/*
 * Binds the GraphQL scalar name Int to kotlin.Int; the mosaic selections use it for a team's
 * non-null id.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 1)
class GraphQLInt {
  companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
