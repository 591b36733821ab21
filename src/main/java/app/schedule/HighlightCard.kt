/*
 * Renders a fixed-height match highlight card inside a Material 3 Card. It stacks a background
 * layer, chosen from a video thumbnail, a photo or a shield, under a column holding the
 * championship name, both team rows with scores, a live tag or event date, and an action row.
 * contentColor is derived from backgroundColor and video and handed to text, team rows and
 * buttons, so foreground contrast follows the background. The card and both button callbacks are
 * read through rememberUpdatedState. The enabled flag controls both card clickability and the
 * second button, and when no button is shown a "Sem cobertura" placeholder fills the action row.
 */
package app.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.ButtonHierarchy
import com.selvoro.globoui.components.atoms.buttons.ButtonScale
import com.selvoro.globoui.components.atoms.buttons.GeButton
import com.selvoro.globoui.components.atoms.schedule.HighlightPlayButton
import com.selvoro.globoui.components.atoms.schedule.HighlightTeamRow
import com.selvoro.globoui.components.atoms.schedule.highlightEventDate
import com.selvoro.globoui.components.atoms.schedule.HighlightPhoto
import com.selvoro.globoui.components.atoms.schedule.renderHighlightShield
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.atoms.tags.StatusEventTag
import com.selvoro.globoui.components.data.Moment
import com.selvoro.globoui.components.utils.RemoteImage
import org.threeten.bp.LocalDateTime
import app.team.model.TeamInfo2
import app.team.model.VideoInfo2
import ui.theme.getPaletteColorEcho
import ui.theme.getPaletteColorEighteen
import ui.theme.getPaletteColorTwentyFour
import ui.theme.FontFamilies.primaryFontFamily

/**
 * The composable keeps no state of its own beyond remembered values; scores, status, moment, media
 * URLs and callbacks all come from the caller. Goals and penalties default to null and go straight
 * to HighlightTeamRow, and eventDate is only shown when moment is not NOW.
 */
@Composable
fun HighlightCard(
    backgroundColor: Color,
    homeTeam: TeamInfo2,
    awayTeam: TeamInfo2,
    championshipName: String,
    showIxleDor: Boolean,
    enabled: Boolean,
    status: StatusEvent,
    moment: Moment,
    homeGoals: Int? = null,
    awayGoals: Int? = null,
    homePenalties: Int? = null,
    awayPenalties: Int? = null,
    video: VideoInfo2? = null,
    onCardClick: () -> Unit,
    onVideoClick: (String) -> Unit,
    onIxleDorButtonClick: () -> Unit,
    onLearnMoreButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    eventDate: LocalDateTime? = null,
    photoUrl: String? = null,
    shieldUrl: String? = null,
    isFullWidth: Boolean = false
) {
    // Recomputed only when backgroundColor or video changes. Black is chosen only for a light
    // background with no video, because a video thumbnail is darkened by a 50% black scrim. For
    // example, luminance 0.8 with video null gives Black, while the same color with a video gives
    // White.
    val contentColor = remember(backgroundColor, video) {
        if (backgroundColor.luminance() > 0.5 && video == null) Color.Black else Color.White
    }
    // Both variants share the 192dp height: full width stretches to the parent with 12dp padding
    // on each side, otherwise the width is fixed at 336dp.
    val cardModifier = remember {
        if (isFullWidth) {
            modifier
                .fillMaxWidth()
                .height(192.dp)
                .padding(horizontal = 12.dp)
        } else {
            modifier
                .width(336.dp)
                .height(192.dp)
        }
    }
    // Insets the text column 16dp on every side from the card edge, over whatever background layer
    // was drawn.
    val contentModifier = remember {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
    }
    // The click lambdas below read these delegates when invoked, so a recomposition with new
    // handlers is picked up without rebuilding the clickable modifiers.
    val currentOnCardClick by rememberUpdatedState(onCardClick)
    val currentOnIxleDorButtonClick by rememberUpdatedState(onIxleDorButtonClick)
    val currentOnLearnMoreButtonClick by rememberUpdatedState(onLearnMoreButtonClick)
    // Copying the default card colors and overriding container and content color lets children
    // that don't set a color, such as the championship Text, inherit contentColor.
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = backgroundColor,
            contentColor = contentColor
        )
    ) {
        // The whole card surface is the click target; with enabled false, clicks are ignored but
        // the card still renders in full.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = enabled, onClick = { currentOnCardClick() }),
            contentAlignment = Alignment.TopStart
        ) {
            // The first matching branch wins: a video hides the photo and shield even when their
            // URLs are set, and a photo hides the shield. With all three null, only the card's
            // background color shows.
            when {
                video != null -> {
                    RemoteImage(
                        link = video.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                    // This scrim over the thumbnail keeps white foreground readable, which is why
                    // contentColor is forced to White whenever a video is present.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }
                // The photo is aligned to the end and vertically centered, and is given
                // backgroundColor.
                photoUrl != null -> {
                    HighlightPhoto(
                        photoUrl,
                        backgroundColor,
                        modifier.align(Alignment.CenterEnd)
                    )
                }

                // Used only when there is neither a video nor a photo, with the same end-center
                // placement.
                shieldUrl != null -> {
                    renderHighlightShield(shieldUrl, backgroundColor, modifier.align(Alignment.CenterEnd))
                }
            }

            // Declared after the background branch, so inside the Box it is drawn on top of the
            // image, scrim, photo or shield.
            Column(
                modifier = contentModifier
            ) {
                // No color is set here, so the Card's contentColor applies; long names are cut to
                // one ellipsized line.
                Text(
                    text = championshipName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = primaryFontFamily,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the team rows all width left after the play button and its
                    // spacer.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // A missing logo URL is passed as an empty string rather than null.
                        HighlightTeamRow(
                            teamName = homeTeam.name,
                            logo = homeTeam.imageUrl ?: "",
                            textColor = contentColor,
                            modifier = if (video != null) Modifier.fillMaxWidth() else Modifier,
                            goals = homeGoals,
                            penalties = homePenalties
                        )
                        HighlightTeamRow(
                            teamName = awayTeam.name,
                            logo = awayTeam.imageUrl ?: "",
                            textColor = contentColor,
                            modifier = if (video != null) Modifier.fillMaxWidth() else Modifier,
                            goals = awayGoals,
                            penalties = awayPenalties
                        )
                    }
                    // The play button sends the video's id to onVideoClick; without a video, the
                    // team rows take the full row.
                    if (video != null) {
                        Spacer(Modifier.width(16.dp))
                        HighlightPlayButton(
                            onClick = { onVideoClick(video.id) }
                        )
                    }
                }
                // A live moment always shows the LIVE tag regardless of status. Otherwise the date
                // shows only when eventDate is set, so a non-live card with no date shows neither.
                if (moment == Moment.NOW) {
                    Spacer(modifier = Modifier.height(4.dp))
                    StatusEventTag(StatusEvent.LIVE)
                } else if (eventDate != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    highlightEventDate(
                        eventDate = eventDate,
                        textColor = contentColor
                    )
                }

                // The gap before the action row is 8dp for live cards and 4dp otherwise.
                Spacer(modifier = Modifier.height(if (moment == Moment.NOW) 8.dp else 4.dp))

                // Because each button has weight(1f), two buttons split the row evenly and a
                // single one fills it.
                if (showIxleDor || enabled) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        if (showIxleDor) {
                            GeButton(
                                text = "Onde assistir",
                                onClick = { currentOnIxleDorButtonClick() },
                                modifier = Modifier.weight(1f),
                                hierarchy = ButtonHierarchy.SECONDARY,
                                scale = ButtonScale.SMALL,
                                textColor = contentColor,
                                strokeColor = contentColor,
                            )
                        }
                        if (enabled) {
                            // Only StatusEvent.ENDED gets "Saiba como foi"; every other status
                            // gets "Fique por dentro".
                            val highlightText = if (status == StatusEvent.ENDED) {
                                "Saiba como foi"
                            } else {
                                "Fique por dentro"
                            }
                            // The filled button inverts the card colors by using contentColor as
                            // fill and backgroundColor as text. Over a video, the background color
                            // isn't visible, so a palette color is used for the text instead.
                            GeButton(
                                text = highlightText,
                                onClick = { currentOnLearnMoreButtonClick() },
                                modifier = Modifier.weight(1f),
                                hierarchy = ButtonHierarchy.PRIMARY,
                                scale = ButtonScale.SMALL,
                                backgroundColor = contentColor,
                                textColor = if (video != null) Color.getPaletteColorTwentyFour() else backgroundColor,
                            )
                        }
                    }
                }
                // Placeholder shown when the card offers neither button
                if (!showIxleDor && !enabled) {
                    // This is a fixed 40dp rounded box. It is solid white over a video and a
                    // palette color at 20% alpha otherwise.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (video != null) {
                                    Color.White
                                } else {
                                    Color.getPaletteColorEighteen().copy(alpha = 0.2f)
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The text color switches on video in the same way as the placeholder
                        // fill, so the label contrasts with whichever fill was chosen.
                        Text(
                            text = "Sem cobertura",
                            color = if (video != null) {
                                Color.getPaletteColorTwentyFour()
                            } else {
                                Color.getPaletteColorEcho()
                            },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = primaryFontFamily,
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
    }
}
