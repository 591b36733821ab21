/*
 * Maps the GraphQL Int scalar to the Kotlin Int type.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
