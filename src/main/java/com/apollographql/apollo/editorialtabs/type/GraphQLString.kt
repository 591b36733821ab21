/*
 * Describes the GraphQL String scalar, whose values map to kotlin.String in Kotlin.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
