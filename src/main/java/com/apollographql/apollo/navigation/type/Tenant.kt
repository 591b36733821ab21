package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.EnumType

/**
 * List of all tenants.
 */
public enum class Tenant(
  public val rawValue: String,
) {
  g1("g1"),

  ge("ge"),

  gshow("gshow"),

  /**
   * An enum value that is not known to this version of the library
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out here and in knownEntries, because it is a client fallback, not a
     * schema value.
     */
    public val type: EnumType = EnumType("Tenant", listOf<String>("g1", "ge", "gshow"))

    public val knownEntries: List<Tenant>
      get() = listOf(g1, ge, gshow)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<Tenant> = knownEntries.toTypedArray()

    /**
     * Falls back to [UNKNOWN__] when no entry has the given raw value.
     */
    public fun safeValueOf(rawValue: String): Tenant = Tenant.entries.firstOrNull {
        // Matching is exact and case-sensitive, so "G1" gives UNKNOWN__. Because entries includes
        // UNKNOWN__, the raw value "UNKNOWN__" also matches it.
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
