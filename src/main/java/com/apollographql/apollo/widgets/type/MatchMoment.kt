package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.EnumType

enum class MatchMoment(val rawValue: kotlin.String) {
    /**
     * Correspond à un match terminé
     */
    PAST("PAST"),
    /**
     * Correspond à un match en cours
     */
    NOW("NOW"),
    /**
     * Correspond à un match à venir
     */
    FUTURE("FUTURE"),
    /**
     * UNKNOWN__ is left out of both type and knownEntries, and safeValueOf returns it for any raw
     * value it does not recognize.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("MatchMoment", listOf(
            "PAST", "NOW", "FUTURE"))

        /**
         * Because this is a getter, every access allocates a fresh list.
         */
        val knownEntries: kotlin.collections.List<MatchMoment>
            get() = listOf(
                PAST,
                NOW,
                FUTURE
            )

        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<MatchMoment> = knownEntries.toTypedArray()

        // Unmatched raw values map to UNKNOWN__
        fun safeValueOf(rawValue: kotlin.String): MatchMoment = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
