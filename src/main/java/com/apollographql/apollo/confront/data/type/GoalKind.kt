/*
 * Maps GoalKind strings from the server to Kotlin entries, falling back to UNKNOWN__ for anything
 * other than OWN_GOAL or REGULAR_GOAL.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.EnumType

public enum class GoalKind(
  public val rawValue: String,
) {
  OWN_GOAL("OWN_GOAL"),
  REGULAR_GOAL("REGULAR_GOAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema enum lists only the two real kinds, and UNKNOWN__ is left out of it.
     */
    public val type: EnumType = EnumType("GoalKind", listOf("OWN_GOAL",
        "REGULAR_GOAL"))

    public val knownEntries: List<GoalKind>
      get() = listOf(OWN_GOAL, REGULAR_GOAL)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<GoalKind> = knownEntries.toTypedArray()

    /**
     * Matches rawValue exactly and with case sensitivity. For example, "own_goal" finds no entry
     * and yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): GoalKind = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
