/*
 * Holds one match's scoreboard, with home and away sides mirrored field for field: names,
 * abbreviation, badge URL, score and penalty score.
 */
package com.selvoro.ge.ratetheplayers.data

/**
 * Every field defaults to null, so callers may fill in any subset.
 */
data class ScoreboardInfo(
    val matchUrl: String? = null,
    val homeTeamName: String? = null,
    val homeTeamAbbreviation: String? = null,
    val homeTeamPopularName: String? = null,
    val homeTeamBadgeUrl: String? = null,
    val homeTeamScore: Int? = null,
    val homeTeamScorePenalty: Int? = null,
    val awayTeamName: String? = null,
    val awayTeamAbbreviation: String? = null,
    val awayTeamPopularName: String? = null,
    val awayTeamBadgeUrl: String? = null,
    val awayTeamScore: Int? = null,
    val awayTeamScorePenalty: Int? = null
)
