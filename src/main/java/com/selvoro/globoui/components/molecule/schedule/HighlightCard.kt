/*
 * Renders a fixed-height match highlight card. A background layer is picked first: a video
 * thumbnail under a dark scrim, a player photo, or a team shield. A column is drawn over it with
 * the championship name, both team rows, a live tag or date line, and either action buttons or a
 * "Sem cobertura" box. One derived content colour, based on background luminance and whether a
 * video is present, is shared by the team rows, date, buttons and card content. Card and button
 * callbacks are read through rememberUpdatedState, so taps always invoke the newest lambdas the
 * caller passed.
 */
package com.selvoro.globoui.components.molecule.schedule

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.selvoro.globoui.components.atoms.schedule.HighlightEventDate
import com.selvoro.globoui.components.atoms.schedule.HighlightPhoto
import com.selvoro.globoui.components.atoms.schedule.HighlightPlayButton
import com.selvoro.globoui.components.atoms.schedule.renderHighlightShield
import com.selvoro.globoui.components.atoms.schedule.HighlightTeamRow
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.atoms.tags.StatusEventTag
import com.selvoro.globoui.components.data.Moment
import com.selvoro.globoui.components.utils.RemoteImage
import model.EventVideo
import model.Team
import org.threeten.bp.LocalDateTime
import ui.theme.FontFamilies.getPrimaryFontFamily
import ui.theme.getPaletteColorTwentyFour
import ui.theme.getPaletteColorEighteen
import theme.noCoverageText

@Composable
fun HighlightCard(
    backgroundColor: Color,
    homeTeam: Team,
    awayTeam: Team,
    championshipName: String,
    showIxleDorButton: Boolean,
    showLearnMoreButton: Boolean,
    status: StatusEvent,
    moment: Moment,
    homeTeamScore: Int? = null,
    awayTeamScore: Int? = null,
    homeTeamPenaltyScore: Int? = null,
    awayTeamPenaltyScore: Int? = null,
    featuredVideo: EventVideo? = null,
    onCardClick: () -> Unit,
    onVideoClick: (String) -> Unit,
    onIxleDorButtonClick: () -> Unit,
    onLearnMoreButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    dateTime: LocalDateTime? = null,
    contextualPlayerPhotoUrl: String? = null,
    featuredTeamImageUrl: String? = null,
    isSingleCard: Boolean = false
) {
    // Dark content on light backgrounds, unless a video thumbnail covers the card
    val contentColor = remember(backgroundColor, featuredVideo) {
        // The threshold is strict: white (luminance 1.0) gives black text, a colour with luminance
        // 0.3 gives white text, and exactly 0.5 also gives white. Any non-null video forces white,
        // matching the dark scrim drawn over the thumbnail.
        if (backgroundColor.luminance() > 0.5f && featuredVideo == null) Color.Black else Color.White
    }
    // Keyed on the modifier too, so a caller passing a fresh Modifier each recomposition rebuilds
    // this chain each time. Both branches are 192dp tall; the single card stretches to the parent
    // width with a 12dp side inset, while the other is fixed at 336dp wide.
    val cardModifier = remember(isSingleCard, modifier) {
        if (isSingleCard) {
            modifier
                .fillMaxWidth()
                .height(192.dp)
                .padding(horizontal = 12.dp, vertical = 0.dp)
        } else {
            modifier
                .width(336.dp)
                .height(192.dp)
        }
    }
    // Has no keys, so it is built once and gives 16dp padding on every side of the text column.
    val contentModifier = remember {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
    }
    // Clicks read .value when they happen, so new callbacks from a later recomposition are used
    // without rebuilding the clickable or buttons; onVideoClick is not wrapped and is captured
    // directly.
    val onCardClickState = rememberUpdatedState(onCardClick)
    val onIxleDorButtonClickState = rememberUpdatedState(onIxleDorButtonClick)
    val onLearnMoreButtonClickState = rememberUpdatedState(onLearnMoreButtonClick)
    // With a video the team rows get full width, otherwise they wrap their content; the same
    // modifier goes to both rows.
    val teamAlignment = if (featuredVideo != null) Modifier.fillMaxWidth() else Modifier
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults
            .cardColors()
            .copy(
                containerColor = backgroundColor,
                contentColor = contentColor
            ),
    ) {
        // Card-wide taps work only while the learn-more button is shown; when it is hidden the
        // whole surface ignores taps.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = showLearnMoreButton) { onCardClickState.value() },
            contentAlignment = Alignment.TopStart
        ) {
            // Only one background is drawn, in priority order video, then player photo, then team
            // shield; if none of them is set, the plain container colour shows. Being earlier
            // children of the Box, they sit beneath the text column.
            if (featuredVideo != null) {
                RemoteImage(
                    featuredVideo.thumbnailUrl,
                    null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // A 50% black layer over the thumbnail keeps the forced white text readable on any
                // image.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                )
            } else if (contextualPlayerPhotoUrl != null) {
                // The photo is pinned to the right edge, behind the text column that starts at the
                // left.
                HighlightPhoto(contextualPlayerPhotoUrl, backgroundColor, Modifier.align(Alignment.CenterEnd))
            } else if (featuredTeamImageUrl != null) {
                renderHighlightShield(featuredTeamImageUrl, backgroundColor, Modifier.align(Alignment.CenterEnd))
            }
            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long championship names are cut to one line with an ellipsis, so the card height
                // stays fixed.
                Text(
                    text = championshipName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = getPrimaryFontFamily(),
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the team rows take all width left after the optional play
                    // button and its 16dp spacer.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HighlightTeamRow(
                            homeTeam.name,
                            homeTeam.imageUrl ?: "",
                            contentColor,
                            teamAlignment,
                            homeTeamScore,
                            homeTeamPenaltyScore
                        )
                        HighlightTeamRow(
                            awayTeam.name,
                            awayTeam.imageUrl ?: "",
                            contentColor,
                            teamAlignment,
                            awayTeamScore,
                            awayTeamPenaltyScore
                        )
                    }
                    // The play button exists only with a video and passes that video's id to
                    // onVideoClick.
                    if (featuredVideo != null) {
                        Spacer(Modifier.width(16.dp))
                        HighlightPlayButton {
                            onVideoClick(featuredVideo.id)
                        }
                    }
                }
                // A NOW moment always shows a LIVE tag, whatever the status argument, and ignores
                // dateTime; other moments show the date only when it is non-null, else nothing.
                if (moment == Moment.NOW) {
                    Spacer(modifier = Modifier.height(4.dp))
                    StatusEventTag(StatusEvent.LIVE)
                } else if (dateTime != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    HighlightEventDate(dateTime, contentColor)
                }
                // The gap below is 8dp after the live tag and 4dp in every other case, including
                // when no date line was drawn.
                Spacer(modifier = Modifier.height(if (moment == Moment.NOW) 8.dp else 4.dp))
                // Each visible button has weight 1, so two buttons split the width equally with a
                // 4dp gap, and a single button fills the row.
                if (showIxleDorButton || showLearnMoreButton) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        if (showIxleDorButton) {
                            GeButton(
                                text = "Onde assistir",
                                onClick = { onIxleDorButtonClickState.value() },
                                modifier = Modifier.weight(1f),
                                hierarchy = ButtonHierarchy.SECONDARY,
                                scale = ButtonScale.SMALL,
                                contentColor = contentColor
                            )
                        }
                        // The label depends only on status: ENDED gives "Saiba como foi", every
                        // other status gives "Fique por dentro".
                        if (showLearnMoreButton) {
                            // The fill takes the content colour and the text takes the card
                            // background, giving an inverted button; over a video the text uses a
                            // fixed palette colour instead, since the card background is hidden by
                            // the thumbnail.
                            GeButton(
                                text = if (status == StatusEvent.ENDED) "Saiba como foi" else "Fique por dentro",
                                onClick = { onLearnMoreButtonClickState.value() },
                                modifier = Modifier.weight(1f),
                                hierarchy = ButtonHierarchy.PRIMARY,
                                scale = ButtonScale.SMALL,
                                backgroundColor = contentColor,
                                contentColor = if (featuredVideo != null) Color.getPaletteColorTwentyFour() else backgroundColor
                            )
                        }
                    }
                }
                // This condition is the exact negation of the one above, so the card shows either
                // the button row or this 40dp placeholder, never both and never neither.
                if (!showIxleDorButton && !showLearnMoreButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (featuredVideo != null) {
                                    // Over a video the placeholder is solid white, matching the
                                    // white content used on the scrim.
                                    Color.White
                                } else {
                                    // Without a video the placeholder is a 20% tint of a palette
                                    // colour, so the card background shows through.
                                    Color.getPaletteColorEighteen().copy(alpha = 0.20f)
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Sem cobertura",
                            color = if (featuredVideo != null) {
                                // The text colour follows the same video check as the fill, so the
                                // text contrasts with whichever fill was chosen.
                                Color.getPaletteColorTwentyFour()
                            } else {
                                Color.noCoverageText()
                            },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = getPrimaryFontFamily(),
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
    }
}
