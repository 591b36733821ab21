/*
 * Maps the GraphQL built-in scalar ID to the Kotlin type kotlin.String.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
