/*
 * Pairs the GraphQL Float scalar with kotlin.Double, a 64-bit floating type.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Float", className = "kotlin.Double")}
}
