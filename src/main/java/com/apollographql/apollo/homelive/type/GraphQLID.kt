/*
 * Maps the GraphQL ID scalar to the Kotlin String type.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
