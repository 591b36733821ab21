/*
 * Holds the descriptor that maps the GraphQL "Int" scalar to kotlin.Int.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
