/*
 * Describes the custom URL scalar, whose values map to kotlin.Any in Kotlin.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "kotlin.Any")
  }
}
