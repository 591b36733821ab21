/*
 * Enum of the lowercase tenant values g1, ge and gshow, each keeping its raw string, where
 * safeValueOf returns UNKNOWN__ for any other string.
 */
package com.apollographql.menu.type

import com.apollographql.apollo.api.EnumType

enum class Tenant(
  /**
   * The raw string value of this enum
   */
  val rawValue: String
) {
  g1("g1"),
  ge("ge"),
  gshow("gshow"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "Tenant",
      values = listOf("g1", "ge", "gshow")
    )

    public fun safeValueOf(rawValue: String): Tenant = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
