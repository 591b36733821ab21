/*
 * Declares the schema's Float scalar and maps its values to kotlin.Double, not kotlin.Float.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "Float",
      "kotlin.Double"
    )
  }
}
