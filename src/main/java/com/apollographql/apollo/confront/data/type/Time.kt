/*
 * Declares the custom scalar Time, whose Kotlin type is given as `kotlin.Any`.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CustomScalarType

class Time {
  companion object {
    val type: CustomScalarType = CustomScalarType("Time", "kotlin.Any")
  }
}
