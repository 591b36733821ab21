/*
 * Maps the GraphQL built-in scalar Int to the Kotlin type kotlin.Int.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
