/*
 * Describes the built-in GraphQL Float scalar, mapped to kotlin.Double in generated models.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(name = "Float", "kotlin.Double")
  }
}
