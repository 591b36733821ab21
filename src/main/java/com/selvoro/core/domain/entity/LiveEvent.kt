/*
 * Holds one live match event as immutable values: event links and text, two teams with ids, names,
 * colors, badges and scores, video entries of type Tr.GameVideo, coverage and ad settings, and
 * heart-team display data.
 */
package com.selvoro.core.domain.entity

import com.apollographql.apollo.homelive.fragment.Tr

/**
 * Every property has a default, so LiveEvent() yields empty strings, zeros, false flags, an empty
 * video list and null penalty scores, and callers may set only what they know. Penalty scores
 * alone are nullable, which keeps their absence apart from a score of zero.
 */
data class LiveEvent(
    val eventUrl: String = "",
    val eventBadgeUrl: String = "",
    val eventSlug: String = "",
    val eventHeader: String = "",
    val eventTitle: String = "",
    val matchId: Int = 0,
    val championshipId: Int = 0,
    val status: String = "",
    val homeTeamId: Int = 0,
    val videos: List<Tr.GameVideo> = emptyList(),
    val homeTeamName: String = "",
    val homeTeamPrimaryColor: String = "",
    val homeTeamSecondaryColor: String = "",
    val homeTeamBadgeUrl: String = "",
    val homeTeamScore: Int = 0,
    val homeTeamScorePenalties: Int? = null,
    val awayTeamPrimaryColor: String = "",
    val awayTeamSecondaryColor: String ="",
    val awayTeamId: Int = 0,
    val awayTeamName: String = "",
    val awayTeamBadgeUrl: String = "",
    val awayTeamScore: Int = 0,
    val awayTeamScorePenalties: Int? = null,
    val hasMainScoreBoard: Boolean = false,
    val hasSecondaryScoreBoard: Boolean = false,
    val hasEventCoverage: Boolean = false,
    val coverageHeader: String = "",
    val coverageTitle: String = "",
    val coverageStatus: String = "",
    val adAccountId: String = "",
    val adCmsId: String = "",
    val adCustomData: String = "",
    val adUnit: String = "",
    val isFeatured: Boolean = false,
    val heartTeamColor: String = "",
    val heartTeamName: String = "",
    val heartTeamBadgeSvg: String = "",
    val isUserHeartTeam: Boolean = false
)
