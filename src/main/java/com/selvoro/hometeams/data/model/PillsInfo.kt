/*
 * Defines a closed set of two pill payloads, a match and a championship entry, so a when over
 * PillsInfo can cover both subclasses without an else branch.
 */
package com.selvoro.hometeams.data.model

sealed class PillsInfo {

    /**
     * Penalty scores default to null while the other fields default to an empty string, so a
     * caller can tell an absent penalty value from a blank one.
     */
    data class MatchInfo(
        val date: String? = "",
        val homeTeamName: String? = "",
        val homeTeamBadge: String? = "",
        val homeTeamScore: String? = "",
        val homeTeamScorePenalty: String? = null,
        val awayTeamName: String? = "",
        val awayTeamScore: String? = "",
        val awayTeamScorePenalty: String? = null,
        val awayTeamBadge: String? = "",
        val url: String? = ""
    ) : PillsInfo()

    /**
     * Position and type default to null while the other fields default to an empty string.
     */
    data class ChampionshipsInfo(
        val championshipName: String? = "",
        val phaseName: String? = "",
        val championshipUrl: String? = "",
        val championshipBadgeUrl: String? = "",
        val group: String? = "",
        val position: String? = null,
        val type: String? = null,
        val url: String? = ""

    ) : PillsInfo()
}
