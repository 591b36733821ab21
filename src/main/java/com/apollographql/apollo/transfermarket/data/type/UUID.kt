/*
 * Declares the UUID custom scalar, mapped to kotlin.Any, so its values are carried without a
 * specific Kotlin type.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CustomScalarType

public class UUID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("UUID", "kotlin.Any")
  }
}
