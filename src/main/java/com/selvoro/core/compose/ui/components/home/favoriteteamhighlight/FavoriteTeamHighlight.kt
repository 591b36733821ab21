/*
 * Renders one LiveEvent as a home-screen highlight card with a tappable summary area and an ad
 * slot beneath it. The summary area holds a championship label with a status badge, a scoreboard
 * and a full-width button. The three colours are picked once from the Dark or Light palette
 * according to isDark and passed down to the child composables. Card taps and button taps go to
 * separate callbacks, and the button is enabled only when the event has a URL. A preview draws the
 * card in dark mode with sample data.
 */
package com.selvoro.core.compose.ui.components.home.favoriteteamhighlight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.components.home.liverail.StatusEndedEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusLiveEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusNoCoverageEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusPreEventBadge
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.domain.entity.LiveEvent

/**
 * The caller's modifier is applied only to the outer Card, with fillMaxWidth added after it. Inner
 * layouts start from a fresh Modifier, so caller padding or size never reaches them.
 */
@Composable
fun FavoriteTeamHighlight(
    liveEvent: LiveEvent,
    onCardClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
) {
    val labelColor =
        if (isDark) {
            Dark.contentThemeStrongest
        } else {
            Light.contentThemeStrongest
        }

    // This colour does two jobs: it fills the tappable column and is passed to Scoreboard as
    // accentColor, so the scoreboard accent matches the card surface.
    val background =
        if (isDark) {
            Dark.surfaceNeutralMedium
        } else {
            Light.surfaceNeutralMedium
        }

    val scoreboardColor =
        if (isDark) {
            Dark.contentOnNeutralStrong
        } else {
            Light.contentOnNeutralStrong
        }

    // In light mode the border uses Gray30 instead of a Light palette token.
    Card(
        border =
            BorderStroke(1.dp, if (isDark) Dark.borderOnNeutralWeak else Gray30),
        shape = RoundedCornerShape(8.dp),
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // clickable comes before padding, so the tap target includes the padded edges.
            // FavoriteTeamAd sits outside this column, so taps on the ad never reach onCardClick.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier
                        .clickable(onClick = onCardClick)
                        .background(background)
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 12.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    ChampionshipLabel(
                        name = liveEvent.eventHeader,
                        iconUrl = liveEvent.eventBadgeUrl,
                        color = labelColor,
                    )
                    // Status strings are matched exactly and are case-sensitive. For example,
                    // "REAL_TIME" and "LIVE" both show the live badge. An empty, lowercase or
                    // unlisted status falls through to the no-coverage badge.
                    when (liveEvent.status) {
                        "PRE_JOGO" ->
                            StatusPreEventBadge()

                        "ENCERRADA" ->
                            StatusEndedEventBadge()

                        "LIVE", "REAL_TIME" ->
                            StatusLiveEventBadge()

                        else ->
                            StatusNoCoverageEventBadge()
                    }
                }
                // isLive is true for every status except "PRE_JOGO", including "ENCERRADA" and
                // unknown values. isFinished comes from hasSecondaryScoreBoard rather than from
                // the status string, so the two flags can disagree with the badge shown above.
                Scoreboard(
                    homeTeamName = liveEvent.homeTeamName,
                    homeTeamShieldUrl = liveEvent.homeTeamBadgeUrl,
                    homeTeamScore = liveEvent.homeTeamScore,
                    homeTeamPenaltyScore = liveEvent.homeTeamScorePenalties,
                    awayTeamName = liveEvent.awayTeamName,
                    awayShieldUrl = liveEvent.awayTeamBadgeUrl,
                    awayTeamScore = liveEvent.awayTeamScore,
                    awayTeamPenaltyScore = liveEvent.awayTeamScorePenalties,
                    isLive = liveEvent.status != "PRE_JOGO",
                    isFinished = liveEvent.hasSecondaryScoreBoard,
                    teamColor = scoreboardColor,
                    accentColor = background,
                )
                // Only eventUrl decides which button is shown; the status plays no part. A live
                // event with an empty URL still gets the disabled button.
                when (liveEvent.eventUrl.isNotEmpty()) {
                    true -> {
                        GeButton(
                            label = "Fique por dentro",
                            hierarchy = ButtonHierarchy.PRIMARY,
                            scale = ButtonScale.SMALL,
                            dark = isDark,
                            onClick = onButtonClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    // This branch passes no onClick and sets enabled to false, so onButtonClick
                    // can only fire when eventUrl is non-empty.
                    false -> {
                        GeButton(
                            label = "Sem cobertura",
                            hierarchy = ButtonHierarchy.PRIMARY,
                            scale = ButtonScale.SMALL,
                            dark = isDark,
                            enabled = false,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            // championshipId is passed through as leagueId. The remaining ad fields are forwarded
            // from the event unchanged.
            FavoriteTeamAd(
                adAccountId = liveEvent.adAccountId,
                adCmsId = liveEvent.adCmsId,
                matchId = liveEvent.matchId,
                adUnit = liveEvent.adUnit,
                adCustomData = liveEvent.adCustomData,
                leagueId = liveEvent.championshipId,
            )
        }
    }
}

/**
 * With status "REAL_TIME" and a non-empty eventUrl, the preview shows the live badge and the
 * enabled button. LiveEvent fields that are not set here, such as penalty scores and ad
 * identifiers, take the constructor defaults.
 */
@Preview
@Composable
fun FavoriteTeamHighlightPreview() {
    FavoriteTeamHighlight(
        isDark = true,
        liveEvent =
            LiveEvent(
                eventUrl = "https://portal.example/futebol/libertadores/jogo/07-05-2024/rosario-central-atletico-mg.ghtml",
                eventTitle = "",
                eventHeader = "libertadores",
                status = "REAL_TIME",
                homeTeamName = "Rosario Central",
                homeTeamBadgeUrl = "https://media.example/teams/2016/03/03/rosario65.png",
                homeTeamScore = 1,
                awayTeamName = "Atlético-MG",
                awayTeamBadgeUrl = "https://media.example/organizations/2017/11/23/Atletico-Mineiro-escudo65px.png",
                awayTeamScore = 3,
            ),
    )
}
