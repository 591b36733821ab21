/*
 * Describes the GraphQL Boolean scalar, whose values map to kotlin.Boolean in Kotlin.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
