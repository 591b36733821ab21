/*
 * Holds the descriptor that maps the GraphQL "ID" scalar to kotlin.String, even for numeric IDs.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
