/*
 * Renders a home-screen match card by stacking HomeLiveCardRoute above caller-supplied content in
 * a top-start column, passing every match value and click callback to the card under that card's
 * parameter names.
 */
package com.selvoro.core.compose.ui.components.home.favoriteteamhighlight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.team.model.TeamInfo2

import com.selvoro.core.compose.ui.components.home.HomeLiveCardRoute

/**
 * Scores and extra values default to null and texts to empty strings; several arguments reach the
 * card under other names, e.g. isHighlight becomes showStatus, testTag becomes statusLabel,
 * showVideosButton becomes showStayTuned, stayTunedText becomes matchSubtitle and videosText
 * becomes roundLabel.
 */
@Composable
fun NewHomeLiveHighlight(
    color: Color?,
    homeTeam: TeamInfo2,
    awayTeam: TeamInfo2,
    matchStatus: String,
    championshipName: String,
    isLive: Boolean,
    isHighlight: Boolean,
    homeScore: Int? = null,
    awayScore: Int? = null,
    homeExtra: Int? = null,
    awayExtra: Int? = null,
    onCardClick: () -> Unit,
    onStayTunedButtonClick: () -> Unit,
    onVideosButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    showVideosButton: Boolean = false,
    stayTunedText: String = "",
    videosText: String = "",
    content: @Composable () -> Unit = {}
) {
    // The column always wraps its content, because the caller's modifier is handed to the card
    // rather than applied here.
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeLiveCardRoute(
            color = color,
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            matchStatus = matchStatus,
            championshipName = championshipName,
            showLive = isLive,
            showStatus = isHighlight,
            homeGoals = homeScore,
            awayGoals = awayScore,
            homePenalties = homeExtra,
            awayPenalties = awayExtra,
            onCardClick = onCardClick,
            onStayTunedButtonClick = onStayTunedButtonClick,
            onVideosButtonClick = onVideosButtonClick,
            modifier = modifier,
            statusLabel = testTag,
            showStayTuned = showVideosButton,
            matchSubtitle = stayTunedText,
            roundLabel = videosText
        )
        // Drawn below the card; the default lambda draws nothing.
        content()
    }
}
