/*
 * Pairs the GraphQL ID scalar with kotlin.String, so identifiers are strings.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "ID", className = "kotlin.String")}
}
