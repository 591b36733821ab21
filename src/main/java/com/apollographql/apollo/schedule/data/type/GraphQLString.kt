/*
 * Holds the descriptor that maps the GraphQL "String" scalar to kotlin.String.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
