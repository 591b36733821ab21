/*
 * Holds the "Date" custom scalar descriptor, mapped to kotlin.Any rather than a date class.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CustomScalarType

public class Date {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
