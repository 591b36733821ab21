/*
 * Maps the GraphQL built-in scalar Boolean to the Kotlin type kotlin.Boolean.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
