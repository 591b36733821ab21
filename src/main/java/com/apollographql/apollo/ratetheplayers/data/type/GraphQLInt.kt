/*
 * Pairs the GraphQL Int scalar with the Kotlin class name kotlin.Int.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Int", className = "kotlin.Int")}
}
