/*
 * Forwards a live match's teams, scores, penalties, status, championship name and three click
 * callbacks to HighlightCardHomeLive. Several of the names exposed here differ from the callee's
 * own parameter names.
 */
package com.selvoro.core.compose.ui.components.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.team.model.TeamInfo2
import components.molecule.homelive.HighlightCardHomeLive

/**
 * Thin route over HighlightCardHomeLive that adds no logic of its own, so any change to how the card
 * behaves belongs in HighlightCardHomeLive.
 */
@Composable
fun HomeLiveCardRoute(
    color: Color?,
    homeTeam: TeamInfo2,
    awayTeam: TeamInfo2,
    matchStatus: String,
    championshipName: String,
    showLive: Boolean,
    showStatus: Boolean,
    homeGoals: Int? = null,
    awayGoals: Int? = null,
    homePenalties: Int? = null,
    awayPenalties: Int? = null,
    onCardClick: () -> Unit,
    onStayTunedButtonClick: () -> Unit,
    onVideosButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    statusLabel: String? = null,
    showStayTuned: Boolean = false,
    matchSubtitle: String = "",
    roundLabel: String = "",
) {
    // Several arguments are passed under different names. showLive becomes showActions and
    // showStatus becomes enabled. statusLabel goes to shieldUrl, showStayTuned to highlight,
    // matchSubtitle to bestTeamName and roundLabel to photo. Check what the callee does with a
    // parameter before changing the value passed to it.
    HighlightCardHomeLive(
        modifier = modifier,
        color = color,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        showActions = showLive,
        enabled = showStatus,
        homeScore = homeGoals,
        awayScore = awayGoals,
        matchStatus = matchStatus,
        homePenalties = homePenalties,
        awayPenalties = awayPenalties,
        onCardClick = onCardClick,
        onStayTunedButtonClick = onStayTunedButtonClick,
        onVideosButtonClick = onVideosButtonClick,
        championshipName = championshipName,
        shieldUrl = statusLabel,
        highlight = showStayTuned,
        bestTeamName = matchSubtitle,
        photo = roundLabel,
    )
}
