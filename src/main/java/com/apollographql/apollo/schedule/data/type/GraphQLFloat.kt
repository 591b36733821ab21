/*
 * Holds the descriptor that maps the GraphQL "Float" scalar to 64-bit kotlin.Double.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
