/*
 * Composable that adds no state or logic of its own around the home live highlight card: it hands
 * each argument to HighlightCardHomeLive by name, and only backgroundColor is renamed, becoming
 * the card's color parameter.
 */
package com.selvoro.sportcomponents.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selvoro.globoui.components.molecule.homelive.HighlightCardHomeLive
import model.Team

/**
 * Scores and penalty scores default to null, and isUserLogged defaults to false. The heart-team
 * fields default to an empty string rather than null, so callers that omit them send "" but may
 * still pass null.
 */
@Composable
fun HomeLiveCardRoute(
    backgroundColor: Color?,
    homeTeam: Team,
    awayTeam: Team,
    matchStatus: String,
    championshipName: String,
    showStayTunedButton: Boolean,
    showVideosButton: Boolean,
    homeTeamScore: Int? = null,
    awayTeamScore: Int? = null,
    homeTeamPenaltyScore: Int? = null,
    awayTeamPenaltyScore: Int? = null,
    onCardClick: () -> Unit,
    onStayTunedButtonClick: () -> Unit,
    onVideosButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    championshipBadgeUrlPhoto: String? = null,
    isUserLogged: Boolean = false,
    userHeartTeam: String? = "",
    userHeartTeamBadge: String? = ""
) {
    // Named arguments mean the parameter order here can differ from the signature; matchStatus,
    // for example, comes later in this call. A new card parameter must be added in both places.
    HighlightCardHomeLive(
        color = backgroundColor,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        championshipName = championshipName,
        showStayTunedButton = showStayTunedButton,
        showVideosButton = showVideosButton,
        homeTeamScore = homeTeamScore,
        awayTeamScore = awayTeamScore,
        matchStatus = matchStatus,
        homeTeamPenaltyScore = homeTeamPenaltyScore,
        awayTeamPenaltyScore = awayTeamPenaltyScore,
        onCardClick = onCardClick,
        onStayTunedButtonClick = onStayTunedButtonClick,
        onVideosButtonClick = onVideosButtonClick,
        modifier = modifier,
        championshipBadgeUrlPhoto = championshipBadgeUrlPhoto,
        isUserLogged = isUserLogged,
        userHeartTeam = userHeartTeam,
        userHeartTeamBadge = userHeartTeamBadge
    )
}
