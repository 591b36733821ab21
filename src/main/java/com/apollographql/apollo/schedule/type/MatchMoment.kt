/*
 * Enumerates the MatchMoment schema values, with UNKNOWN__ as the fallback that safeValueOf
 * returns for unrecognized raw strings.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.EnumType

enum class MatchMoment(val rawValue: String) {
    PAST("PAST"),
    NOW("NOW"),
    FUTURE("FUTURE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema type lists only the three known values and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType(
            name = "MatchMoment",
        values = listOf(
    	    "PAST",
    	    "NOW",
    	    "FUTURE"
    	)
        )

        val knownEntries: List<MatchMoment>
            get() = listOf(PAST, NOW, FUTURE)

        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<MatchMoment> = knownEntries.toTypedArray()

        // Values unknown at compile time map to UNKNOWN__
        fun safeValueOf(rawValue: String): MatchMoment = entries.find { 
          // Because entries includes UNKNOWN__, the raw string "UNKNOWN__" also matches, while
          // "LIVE" falls through to UNKNOWN__.
          it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
