/*
 * Maps the GraphQL Float scalar to the Kotlin Double type.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
