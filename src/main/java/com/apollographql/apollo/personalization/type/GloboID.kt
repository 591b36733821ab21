/*
 * Declares the GloboID custom scalar, mapped to kotlin.Any, so its values carry no narrower Kotlin
 * type.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class GloboID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "GloboID",
      "kotlin.Any"
    )
  }
}
