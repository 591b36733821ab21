/*
 * Renders the shareable goal card for one team. The scoring side is picked from the goal data; its
 * color fills the card and sets a readable content color, and the Type value sets the card's size,
 * corner shape and which of two layouts runs. GENERAL places the photo beside a text column in a
 * Row. Other types stack time, photo, goal label, scoreboard and player name vertically. Both
 * layouts end with the shared brand footer, and the scoreboard's visibility comes from a
 * MutableState that the caller may hold and flip to animate it in or out.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.R
import com.selvoro.confront.extensions.hasPhoto
import com.selvoro.confront.extensions.hasShirtNumber
import com.selvoro.confront.presentation.components.goalcard.BackShield
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.Time
import com.selvoro.confront.presentation.components.goalcard.flamengoPreviewData
import com.selvoro.core.compose.extensions.isAbbreviationFromBrazilianTeam
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong

/**
 * Fields such as homeTeam, player and time resolve on data through with(data). A caller can pass
 * its own isScoreboardVisible to toggle the scoreboard. Because its value is read during
 * composition, a change recomposes this card, and AnimatedVisibility animates the difference.
 */
@Composable
fun GoalCardSharedContent(
    type: Type,
    data: GoalCardData,
    modifier: Modifier = Modifier,
    isScoreboardVisible: MutableState<Boolean> = mutableStateOf(true)
) = with(data) {
    // goalFromHomeTeam selects the team whose color, shield and contrast color drive the whole
    // card; the other team appears only through the Scoreboard.
    val team = if (goalFromHomeTeam) homeTeam else awayTeam
    val teamColor = team.color
    // Brazilian-team abbreviations are checked first, so they always get GreenSurfaceThemeStrong
    // whatever the background luminance.
    val contentColor = when {
        team.abbreviation.isAbbreviationFromBrazilianTeam() -> GreenSurfaceThemeStrong
        // Light backgrounds get black content and dark ones get white. For example, pure white
        // (luminance 1.0) gives Black, pure black (0.0) gives White, and exactly 0.5 counts as
        // light.
        teamColor.luminance() >= 0.5f -> Color.Black
        else -> Color.White
    }
    val shieldUrl = team.shieldUrl

    // The card's size comes from the Type dimensions in dp, and only SAMPLE gets rounded 20dp
    // corners. SpaceEvenly spreads leftover height equally around the top-level children: the
    // content branch, the brand footer and the optional bottom spacer.
    Column(
        modifier = modifier
            .width(type.width.dp)
            .height(type.height.dp)
            .background(
                color = teamColor,
                shape = if (type == Type.SAMPLE) RoundedCornerShape(20.dp) else RectangleShape
            ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // GENERAL uses a horizontal layout. weight(1f) makes the Row take all height left after
        // the brand footer, so SpaceEvenly has no spare height to spread in this case.
        if (type == Type.GENERAL) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (type == Type.FACEBOOK) {
                    Box(
                        modifier = Modifier.wrapContentHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Box(
                            modifier = Modifier
                                .width(296.dp)
                                .align(Alignment.TopCenter),
                            contentAlignment = Alignment.TopStart
                        ) {
                            BackShield(
                                shieldUrl = shieldUrl,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .semantics {
                                        invisibleToUser()
                                    }
                            )

                            if (player?.hasPhoto() == true && !player.name.isNullOrEmpty()) {
                                RemoteImage(
                                    url = player.photoUrl ?: "",
                                    contentDescription = player.name ?: "",
                                    contentScale = ContentScale.FillHeight,
                                    modifier = Modifier
                                        .semantics(mergeDescendants = false) {
                                            invisibleToUser()
                                        }
                                        .height(184.dp)
                                        .align(Alignment.TopCenter)
                                        .offset(y = (-40).dp)
                                )
                            }

                            if (player?.hasPhoto() == true && player.hasShirtNumber()) {
                                Text(
                                    text = player.shirtNumber ?: "",
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .offset(x = (-16).dp, y = (-30).dp),
                                    fontSize = 72.sp,
                                    color = contentColor,
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = GlobotipoFamily,
                                    letterSpacing = (-8).sp
                                )
                            }
                        }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .offset(y = 95.dp)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(Color.Transparent, teamColor)
                                    )
                                )
                        )

                        Column(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 120.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Time(
                                minutes = data.time.minutes,
                                period = data.time.period,
                                color = contentColor
                            )
                        }
                    }
                } else {
                    // Photo and shield go on the left and a text column on the right. The 24dp
                    // spacers pad both sides of the photo, and the column's weight(1f) gives it
                    // all remaining row width.
                    Spacer(modifier = Modifier.width(24.dp))
                    PhotoWithBackShield(
                        type = type,
                        backgroundColor = teamColor,
                        textColor = contentColor,
                        shieldUrl = shieldUrl,
                        playerPhotoUrl = player?.photoUrl,
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Time(
                            minutes = data.time.minutes,
                            period = data.time.period,
                            color = contentColor
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(id = R.string.goal_card_share_goal),
                            fontSize = 22.sp,
                            color = contentColor,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Scoreboard and its spacer share one AnimatedVisibility, so they enter
                        // and leave together when isScoreboardVisible flips. Inside a Column the
                        // default animation fades while expanding or shrinking vertically.
                        AnimatedVisibility(isScoreboardVisible.value) {
                            Scoreboard(
                                scoreboard = data.scoreboard,
                                homeTeam = data.homeTeam,
                                awayTeam = data.awayTeam,
                                color = contentColor
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // The name line is skipped when the data has no player; name, position and
                        // type are passed through unchanged.
                        player?.let { player ->
                            PlayerName(
                                type = type,
                                name = player.name,
                                position = player.position,
                                color = contentColor
                            )
                        }
                    }
                }
            }
        } else {
            // All types other than GENERAL stack content vertically: a 24dp top gap, then the
            // match time above the photo block.
            Spacer(modifier = Modifier.height(24.dp))

            Time(
                minutes = data.time.minutes,
                period = data.time.period,
                color = contentColor
            )

            // Children of this inner Column sit 1.85dp apart, which keeps the photo block, the
            // optional STORIES spacer and the goal label tightly grouped.
            Column(
                verticalArrangement = Arrangement.spacedBy(1.85.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This is the requested photo height: 104dp for SAMPLE, 184dp otherwise. For
                // STORIES the 184dp request is larger than the 168dp Box, and since height()
                // honors incoming constraints the photo is held to 168dp.
                val photoShieldMaxHeight = when (type) {
                    Type.SAMPLE -> 104.dp
                    else -> 184.dp
                }
                // SAMPLE and STORIES draw shield and photo inline with per-type sizes: a box of
                // 104 or 168dp and a shield 126 or 226dp wide. Other non-GENERAL types delegate to
                // PhotoWithBackShield.
                if (type == Type.SAMPLE || type == Type.STORIES) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (type == Type.SAMPLE) 104.dp else 168.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The shield is drawn first and at half alpha, so it reads as a faded
                        // backdrop behind the player photo. Its top padding of 28 or 60dp lowers
                        // it inside the box, and it is hidden from accessibility services as
                        // decoration.
                        RemoteImage(
                            url = shieldUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(
                                    mergeDescendants = false
                                ) {
                                    invisibleToUser()
                                }
                                .width(if (type == Type.SAMPLE) 126.dp else 226.dp)
                                .padding(top = if (type == Type.SAMPLE) 28.dp else 60.dp),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.FillWidth,
                            alpha = 0.5f
                        )

                        // The photo and its fade overlay appear only when the player has a photo
                        // URL; with no player or no URL the box shows just the faded shield. The
                        // lambda parameter named player holds the URL string.
                        player?.photoUrl?.let { player ->
                            RemoteImage(
                                url = player,
                                contentDescription = stringResource(id = R.string.goal_card_player_photo_description, data.player?.name ?: ""),
                                contentScale = ContentScale.FillHeight,
                                alignment = Alignment.TopCenter,
                                modifier = Modifier.height(photoShieldMaxHeight)
                            )

                            // This transparent-to-team-color gradient is drawn after the photo, so
                            // it lies on top and blends the photo's lower edge into the card. The
                            // Box centers it, and offset then moves it down without affecting
                            // layout. For SAMPLE, (104 - 35) / 2 = 34.5dp plus 35dp spans 69.5 to
                            // 104.5dp. For STORIES, (168 - 60) / 2 = 54dp plus 54dp spans 108 to
                            // 168dp, ending at the box's bottom edge.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(if (type == Type.SAMPLE) 35.dp else 60.dp)
                                    .offset(y = if (type == Type.SAMPLE) 35.dp else 54.dp)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            colors = listOf(Color.Transparent, teamColor)
                                        )
                                    )
                            )
                        }
                    }
                } else {
                    // Any other non-GENERAL type, such as FACEBOOK in the preview, uses the shared
                    // PhotoWithBackShield and passes the photo URL, which may be null.
                    PhotoWithBackShield(
                        type = type,
                        backgroundColor = teamColor,
                        textColor = contentColor,
                        shieldUrl = shieldUrl,
                        playerPhotoUrl = data.player?.photoUrl,
                    )
                }

                // STORIES gets 16dp more between photo and goal label, on top of the 1.85dp
                // spacing.
                if (type == Type.STORIES) {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The label uses the same string resource as the GENERAL layout, but here the
                // inner Column centers it.
                Text(
                    text = stringResource(id = R.string.goal_card_share_goal),
                    fontSize = 22.sp,
                    color = contentColor,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
            }

            // This is the same visibility toggle as the GENERAL layout; here the scoreboard is
            // centered under the goal label.
            AnimatedVisibility(isScoreboardVisible.value) {
                Scoreboard(
                    scoreboard = data.scoreboard,
                    homeTeam = data.homeTeam,
                    awayTeam = data.awayTeam,
                    color = contentColor
                )
                Spacer(modifier = Modifier.height(4.52.dp))
            }

            // Player name and position show only when the data holds a player.
            player?.let { player ->
                PlayerName(
                    type = type,
                    name = player.name,
                    position = player.position,
                    color = contentColor
                )
            }

            // The 10dp gap keeps the player line off the brand footer.
            Spacer(modifier = Modifier.height(10.dp))
        }

        // The brand footer is rendered for every type after whichever layout ran, using the same
        // contrast color.
        GoalCardSharedContentBrand(
            type = type,
            color = contentColor
        )

        // SAMPLE and STORIES add a 24dp bottom gap under the brand; other types let the card end
        // right after it.
        when (type) {
            Type.SAMPLE,
            Type.STORIES -> {
                Spacer(modifier = Modifier.height(24.dp))
            }
            else -> {
                // no spacer
            }
        }
    }
}

/**
 * The four previews cover FACEBOOK, GENERAL, SAMPLE and STORIES with the same sample data, so each
 * Type's size and layout can be compared side by side in the IDE.
 */
@Preview
@Composable
fun GoalCardSharedContentFacebookPreview() {
    GoalCardSharedContent(type = Type.FACEBOOK, data = flamengoPreviewData)
}

@Preview
@Composable
fun GoalCardSharedContentGeneralPreview() {
    GoalCardSharedContent(type = Type.GENERAL, data = flamengoPreviewData)
}

@Preview
@Composable
fun GoalCardSharedContentSamplePreview() {
    GoalCardSharedContent(type = Type.SAMPLE, data = flamengoPreviewData)
}

@Preview
@Composable
fun GoalCardSharedContentStoriesPreview() {
    GoalCardSharedContent(type = Type.STORIES, data = flamengoPreviewData)
}
