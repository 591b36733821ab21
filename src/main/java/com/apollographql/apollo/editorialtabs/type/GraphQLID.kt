/*
 * Describes the GraphQL ID scalar, whose values map to kotlin.String in Kotlin.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
