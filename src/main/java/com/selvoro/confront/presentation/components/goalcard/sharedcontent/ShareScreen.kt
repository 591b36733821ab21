/*
 * Builds the share sheet for a goal card. It stacks a header row with a title and a close button,
 * a divider, a tab switch, the card preview and the bar of share targets. ShareScreen keeps one
 * piece of local state, whether the scoreboard is shown. The tabs write that state and the card
 * preview reads it, while every other action goes straight out through the caller's callbacks. The
 * sheet's background and text colors are chosen from the scoring team's color.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.R
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.flamengoPreviewData

@Composable
fun ShareScreen(
    data: GoalCardData,
    getShareBarOptions: () -> List<SocialMedia>,
    onShare: (socialMedia: SocialMedia) -> Unit,
    onShowScoreboardChange: (Boolean) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Starts true, so the scoreboard is on until a tab turns it off; remember has no key, so
    // passing new data keeps the current choice.
    val showScoreboard = remember { mutableStateOf(true) }

    // goalFromHomeTeam picks which team's color decides the palette; for an away goal only
    // awayTeam.color matters.
    val team = if (data.goalFromHomeTeam) data.homeTeam else data.awayTeam
    // A luminance of 1 means the scoring team's color is pure white
    val whiteTeamColor = team.color.luminance() == 1f

    // The comparison is exact: a near-white team color with luminance 0.99 keeps the white
    // background, and only a luminance of exactly 1 swaps both background and foreground.
    val background = if (whiteTeamColor) Color(0xFF1F1F1F) else Color.White
    val foreground = if (whiteTeamColor) Color.White else Color(0xFF111111)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = background,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.goal_card_share_action),
                modifier = Modifier.padding(start = 24.dp), 
                color = foreground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // The 12dp end padding comes before clip and clickable, so the clipped, tappable
            // region is the inner 24dp by 36dp area while the background covers the full 36dp.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        color = background,
                        shape = RoundedCornerShape(50.dp)
                    )
                    .padding(
                        end = 12.dp
                    )
                    .clip(CircleShape)
                    .clickable {
                        onCloseClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = com.selvoro.video.player.R.drawable.ic_close_24),
                    contentDescription = "fechar a tela",
                    colorFilter = ColorFilter.tint(Color(0xFF06AA48))
                )
            }
        }
        Divider(color = Color(0xFFEEEEEE))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only WITH_SCOREBOARD turns the scoreboard on and any other tab turns it off; the
            // state is written first so the callback receives the new value.
            SharingTabs(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onTabSelected = {
                    showScoreboard.value = it == SharingTab.WITH_SCOREBOARD
                    onShowScoreboardChange.invoke(showScoreboard.value)
                }
            )
            // The MutableState holder itself is passed rather than its current value, so
            // ShareScreen never reads showScoreboard.value outside the tab callback.
            GoalCardSharedContent(
                type = Type.SAMPLE,
                data = data,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                isScoreboardVisible = showScoreboard,
            )

            // The options lambda and onShare are forwarded uncalled, so ShareScreen neither builds
            // the list nor handles a share itself.
            ShareBar(
                getShareBarOptions = getShareBarOptions,
                onClick = onShare
            )
        }
    }
}

@Preview
@Composable
fun ShareScreenPreview() {
    // Supplies every SocialMedia entry, MORE included, as share options, with no-op callbacks.
    ShareScreen(
        data = flamengoPreviewData,
        getShareBarOptions = {
            SocialMedia.values().toList()
        },
        onShare = {},
        onShowScoreboardChange = {},
        onCloseClick = {}
    )
}
