/*
 * Declares the schema's ID scalar and maps its values to kotlin.String, even when they look
 * numeric.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "ID",
      "kotlin.String"
    )
  }
}
