/*
 * Describes the GraphQL Int scalar, whose values map to kotlin.Int in Kotlin.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
