/*
 * Draws a fixed 220 by 100 dp tappable card for one sports event, built entirely from a LiveEvent
 * with no state of its own. A header row shows the event badge, a one-line event title and a
 * status badge chosen from the status string. Two team rows follow, each with a badge, a name, the
 * score and, when hasSecondaryScoreBoard is set, a bracketed extra score. Tapping anywhere on the
 * card hands the same LiveEvent back through onRailClick.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderHomePlaceHolder
import com.selvoro.compose.ui.theme.SemanticDescriptionPreferences
import com.selvoro.compose.ui.theme.SemanticTextPreferences
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.LiveEvent

/**
 * Sample data for the design-time preview. Its status "Ao Vivo" matches none of the branches at
 * the status switch, so the no-coverage badge appears. Because hasSecondaryScoreBoard is true, the
 * rows read home "2 (1)" and away "0 (3)".
 */
@Preview
@Composable
fun LiveMatchItemPrev() {
    LiveMatchItem(
        liveEvent = LiveEvent(
            awayTeamName = "Olympique de Marselha",
            hasPenaltiesScoreBoard = false,
            hasSecondaryScoreBoard = true,
            eventBadgeUrl = "http://event.com.svg",
            eventHeader = "Campeonato Saudita",
            isHighlighted = false,
            homeTeamScore = 2,
            eventBackgroundImageUrl = "wsl",
            status = "Ao Vivo",
            awayTeamScore = 0,
            homeTeamName = "Bayer Leverkusen",
            teamBadgeUrl = "http://time.com.svg",
            homeTeamBadgeUrl = "http://time.com.svg",
            awayTeamBadgeUrl = "http://time.com.svg",
            eventName = "Joinvile x Sesi-Bauru",
            awayTeamScorePenalties = 3,
            homeTeamScorePenalties = 1,
        ),
        onRailClick = {},

    )
}


/**
 * Everything drawn comes from liveEvent, and the only output is the click callback, which does
 * nothing by default.
 */
@Composable
fun LiveMatchItem(liveEvent: LiveEvent, onRailClick: (liveEvent: LiveEvent) -> Unit = {}) {

    // This is the same object reference as liveEvent, not a copy. The header reads through
    // liveEvent, while the team rows and the click handler read through this name.
    val scoreForCreateEventCard = liveEvent

    // The border is applied before the size and background, and both use the 8 dp rounded shape.
    // Clickable comes last, so the whole card area reacts to taps.
    Box(
        modifier = Modifier
            .border(
                width = 0.5.dp,
                color = GraySelectTeamHeaderHomePlaceHolder,
                shape = RoundedCornerShape(8.dp)
            )
            .width(220.dp)
            .height(100.dp)
            .background(White, shape = RoundedCornerShape(8.dp))
            .clickable { onRailClick(scoreForCreateEventCard) },
        contentAlignment = Alignment.TopStart
    ) {
        // Stacks the header row over a padded team column. Inner rows get 196 dp of usable width,
        // which is 220 minus 12 dp on each side.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Informações superior do card
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A 16 dp event badge, with the championship drawable passed as defaultImage.
                Shield(liveEvent.eventBadgeUrl,
                    modifier = Modifier
                        .size(16.dp),
                    defaultImage = R.drawable.icon_championship)

                // The text takes 85 dp plus 12 dp of padding, 97 dp in total. It stays on one line
                // with an ellipsis, so a long header is cut off rather than pushing the status
                // badge out of the row.
                Text(
                    text = liveEvent.eventHeader,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .width(85.dp),
                    color = SemanticTextPreferences,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 16.sp,
                    maxLines = 1
                )

                // Takes up the leftover width and pushes the status badge to the right edge. With
                // 16 + 97 dp already used, about 83 dp remain for this spacer and the badge.
                Spacer(modifier = Modifier.weight(1f))

                // An exact, case-sensitive match against three codes. Any other value falls
                // through to the no-coverage badge.
                when (liveEvent.status) {
                    "PRE_JOGO" -> StatusPreEventBadge()

                    "REAL_TIME" -> StatusLiveEventBadge()

                    "ENCERRADA" -> StatusEndedEventBadge()

                    else -> StatusNoCoverageEventBadge()
                }
            }

            Column(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Informações sobre o time mandante
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Size comes before padding, so the 24 dp box includes the 8 dp end gap and
                    // the badge itself gets 16 dp.
                    Shield(scoreForCreateEventCard.homeTeamBadgeUrl,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp))

                    // Padding comes before width, so the name gets 110 dp plus an 18 dp gap, 128
                    // dp in total. With the 24 dp shield, 44 of the 196 dp are left for the spacer
                    // and score.
                    Text(
                        text = scoreForCreateEventCard.homeTeamName,
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .width(110.dp),
                        color = SemanticTextPreferences,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // Pushes the score to the right edge so the home and away scores line up in
                    // one column.
                    Spacer(modifier = Modifier.weight(1f))

                    // The Int score is shown with plain toString, with no padding or formatting.
                    Text(
                        text = scoreForCreateEventCard.homeTeamScore.toString(),
                        color = SemanticTextPreferences,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                    )

                    // Shows homeTeamScorePenalties in brackets, in the lighter description colour,
                    // only when hasSecondaryScoreBoard is true.
                    if (scoreForCreateEventCard.hasSecondaryScoreBoard) {
                        Text(
                            text = "(${scoreForCreateEventCard.homeTeamScorePenalties})",
                            modifier = Modifier
                                .padding(start = 4.dp),
                            color = SemanticDescriptionPreferences,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                        )
                    }

                }

                // Informações sobre o time visitante
                Row(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Same 24 dp size and 8 dp gap as the home badge, but with no defaultImage
                    // argument, unlike the event badge.
                    Shield(
                        scoreForCreateEventCard.awayTeamBadgeUrl,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp),
                    )

                    // Same 110 dp width, 18 dp gap and ellipsis as the home name, which keeps the
                    // away score aligned with the home score.
                    Text(
                        text = scoreForCreateEventCard.awayTeamName,
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .width(110.dp),
                        color = SemanticTextPreferences,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Fills the row's remaining width so the away score sits at the right edge
                    // under the home score.
                    Spacer(modifier = Modifier.weight(1f))

                    // The away score is converted the same way as the home score.
                    Text(
                        text = scoreForCreateEventCard.awayTeamScore.toString(),
                        color = SemanticTextPreferences,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                    )

                    // Checks the same flag as the home row, so both bracketed values appear or
                    // disappear together and the columns stay aligned.
                    if (scoreForCreateEventCard.hasSecondaryScoreBoard) {
                        // Shows awayTeamScorePenalties, for example "(3)" in the preview, with a 4
                        // dp gap after the main score.
                        Text(
                            text = "(${scoreForCreateEventCard.awayTeamScorePenalties})",
                            modifier = Modifier
                                .padding(start = 4.dp),
                            color = SemanticDescriptionPreferences,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                        )
                    }
                }
            }

        }
    }
}
