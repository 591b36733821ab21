/*
 * Pairs the GraphQL scalar name Boolean with the Kotlin class name kotlin.Boolean.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Boolean", className = "kotlin.Boolean")}
}
