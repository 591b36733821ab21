/*
 * Renders one schedule entry as a Compose card, built top to bottom from three blocks: a header
 * row, a content row and an optional button. The header row shows sport and championship info with
 * a status tag beside it. The content row shows either a free-text description or a scoreboard,
 * plus a video thumbnail when a URL is given. All data arrives as parameters. The only local state
 * is a remembered interaction source. Each click callback is handed directly to the card or to the
 * child that uses it.
 */
package com.selvoro.globoui.components.molecule.schedule

import theme.ColorPalette
import theme.FontProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.IxleDorButton
import com.selvoro.globoui.components.atoms.schedule.ScheduleInfo
import com.selvoro.globoui.components.atoms.schedule.ScheduleScoreboard
import com.selvoro.globoui.components.atoms.schedule.VideoThumbnail
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.atoms.tags.StatusEventTag

@Composable
fun ScheduleEvent(
    sport: String,
    championship: String,
    status: StatusEvent,
    homeTeamName: String,
    awayTeamName: String,
    homeTeamShieldUrl: String,
    awayTeamShieldUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    homeTeamScore: Int? = null,
    awayTeamScore: Int? = null,
    homeTeamPenaltyScore: Int? = null,
    awayTeamPenaltyScore: Int? = null,
    homeTeamIsFeatured: Boolean = false,
    awayTeamIsFeatured: Boolean = false,
    videoThumbnailUrl: String? = null,
    onVideoClick: () -> Unit = {},
    showIxleDorButton: Boolean = false,
    onIxleDorButtonClick: () -> Unit = {},
) {
    // Remembered so the same source survives recompositions; paired with indication = null below,
    // the card click shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier wraps everything else, and background comes before padding, so the
    // white fill includes the 16dp vertical padding; clickable comes after padding, so that
    // padding strip does not respond to taps.
    Column(
        modifier =
            modifier
                .background(Color.White)
                .padding(vertical = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 1f weight gives the info block all width left after the 8dp spacer and the tag,
            // which keeps the tag at the row's end edge.
            ScheduleInfo(
                sport = sport,
                championship = championship,
                modifier = Modifier.weight(1f)
            )

            Spacer(modifier = Modifier.width(8.dp))

            StatusEventTag(status)
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A non-null description replaces the scoreboard entirely, so any scores passed in are
            // ignored; the text has no weight and takes only its natural width.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = ColorPalette.textColor(Color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.fontFamily(),
                    lineHeight = 20.sp
                )
            } else {
                // The penalty scores feed the scoreboard's aggregate parameters, and weight 1f
                // lets it fill the row width not used by the optional thumbnail.
                ScheduleScoreboard(
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                    homeTeamShieldUrl = homeTeamShieldUrl,
                    awayTeamShieldUrl = awayTeamShieldUrl,
                    modifier = Modifier.weight(1f),
                    homeScore = homeTeamScore,
                    awayScore = awayTeamScore,
                    homeAggregateScore = homeTeamPenaltyScore,
                    awayAggregateScore = awayTeamPenaltyScore,
                    homeHighlighted = homeTeamIsFeatured,
                    awayHighlighted = awayTeamIsFeatured
                )
            }

            // The 12dp spacer is inside the check, so there is no trailing gap when there is no
            // thumbnail; onVideoClick defaults to a no-op.
            if (videoThumbnailUrl != null) {
                Spacer(modifier = Modifier.width(12.dp))

                VideoThumbnail(
                    imageUrl = videoThumbnailUrl,
                    contentDescription = "Vídeo do evento",
                    onClick = onVideoClick
                )
            }
        }

        // The 16dp gap is added only together with the button, so the card ends right after the
        // content row otherwise.
        if (showIxleDorButton) {
            Spacer(modifier = Modifier.height(16.dp))

            // onIxleDorButtonClick defaults to an empty lambda, so the button does nothing unless
            // the caller supplies a handler.
            IxleDorButton(
                onClick = onIxleDorButtonClick,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        }
    }
}
