/*
 * Declares the custom scalar Date, mapped to kotlin.Any in Kotlin code.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
