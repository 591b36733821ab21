/*
 * Holds the descriptor that maps the GraphQL "Boolean" scalar to kotlin.Boolean.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
