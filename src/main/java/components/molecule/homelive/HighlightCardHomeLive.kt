/*
 * Renders a fixed-size match card (406 by 168 dp) with a status tag, the championship name, two
 * team rows with scores and penalties, and either action buttons or a "Sem cobertura" banner. The
 * raw status string goes through toStatus once. The resulting StatusEvent drives both the visible
 * tag and the spoken text built by createContentDescription. Card colors come from one chain:
 * highlight plus a best-team name match selects the given color, which sets the background, its
 * contrasting text color and the button colors. Most inner nodes are marked invisibleToUser, while
 * the clickable box carries the combined description.
 */
package components.molecule.homelive

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.R
import app.team.model.TeamInfo2
import com.selvoro.globoui.components.atoms.buttons.ButtonHierarchy
import com.selvoro.globoui.components.atoms.buttons.ButtonScale
import com.selvoro.globoui.components.atoms.buttons.GeButton
import com.selvoro.globoui.components.atoms.schedule.HighlightTeamRow
import com.selvoro.globoui.components.atoms.schedule.HighlightPhoto
import com.selvoro.globoui.components.atoms.schedule.renderHighlightShield
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.atoms.tags.StatusEventTag
import ui.theme.getPaletteColorDelta
import ui.theme.getPaletteColorEcho
import ui.theme.getPaletteColorEighteen
import ui.theme.FontFamilies.primaryFontFamily

/**
 * Callbacks run only from clicks. enabled gates both the card click and whether the "Vídeos"
 * button appears. color is used only when highlight is true and one team's name equals
 * bestTeamName; otherwise the card stays white. A null color with highlight and a match still
 * shows the highlight image, on a white card.
 */
@Composable
fun HighlightCardHomeLive(
    color: Color?,
    homeTeam: TeamInfo2,
    awayTeam: TeamInfo2,
    championshipName: String,
    showActions: Boolean,
    enabled: Boolean,
    homeScore: Int? = null,
    awayScore: Int? = null,
    matchStatus: String,
    homePenalties: Int? = null,
    awayPenalties: Int? = null,
    onCardClick: () -> Unit,
    onStayTunedButtonClick: () -> Unit,
    onVideosButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    shieldUrl: String? = null,
    highlight: Boolean = false,
    bestTeamName: String = "",
    photo: String = ""
) {
    val status = toStatus(matchStatus)
    // Exact, case-sensitive name comparison. Either side matching counts, so the flag does not
    // tell which team matched.
    val bestTeam = (homeTeam.name == bestTeamName || awayTeam.name == bestTeamName)
    // Null means no tint. For example, highlight=false or color=null both leave this null even
    // when a team matches.
    val bestTeamColor = if (highlight && bestTeam) color else null
    // Keyed on bestTeamColor, so the choice is recomputed only when that color changes.
    val backgroundColor = remember(bestTeamColor) { if (bestTeamColor != null) bestTeamColor else Color.White }
    // Text color that contrasts with the card background
    val backgroundColorContrast = remember(backgroundColor) { if (backgroundColor.luminance() > 0.5f) Color.Black else Color.White }
    // The photo is kept only when a team matches, and it is drawn below only when highlight is
    // also true.
    val bestTeamPhoto = if (bestTeam) {
        photo
    } else {
        ""
    }
    // This equals backgroundColor in both branches, since backgroundColor is itself white when
    // bestTeamColor is null.
    val colorBackgroundButtons = if (bestTeamColor != null) backgroundColor else Color.White
    // Example: a tint with luminance 0.1 gives white here. With no tint, the palette's delta color
    // is used instead.
    val colorTextContrast = if (bestTeamColor != null) backgroundColorContrast else Color.getPaletteColorDelta()
    // This differs from black only when the card is tinted. With highlight but no matching team,
    // backgroundColor is white, so its contrast is black anyway.
    val teamNameColor = if (highlight) backgroundColorContrast else Color.Black

    // Remembered with no key, so the same modifier instance is reused while the card stays in
    // composition.
    val contentModifier = remember {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
    }
    // rememberUpdatedState lets the click lambdas below call the latest callback passed in, even
    // if those lambdas were created in an earlier composition.
    val currentOnCardClick by rememberUpdatedState(onCardClick)
    val currentOnStayTunedButtonClick by rememberUpdatedState(onStayTunedButtonClick)
    val currentOnVideosButtonClick by rememberUpdatedState(onVideosButtonClick)

    // Only the top corners are rounded.
    Card(
        modifier = modifier
            .width(406.dp)
            .height(168.dp)
            .semantics(mergeDescendants = false) {
                invisibleToUser()
            },
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = backgroundColor,
            contentColor = backgroundColorContrast
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Children of this Box stack in order, so the image drawn first sits behind the text
        // column. This node holds the card's content description and the click handler.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) {
                    // Rebuilt on recomposition from the current status, teams, scores and
                    // penalties.
                    contentDescription = createContentDescription(
                        status,
                        homeTeam,
                        awayTeam,
                        homeScore, awayScore,
                        championshipName,
                        homePenalties, awayPenalties
                    )
                }
                .clickable(
                    enabled = enabled, onClick = { currentOnCardClick() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Image choice, in priority order: the best-team photo; the bundled highlight drawable
            // when the photo string is empty; then the shield from shieldUrl. With none of these,
            // nothing is drawn behind the text.
            if (highlight && bestTeam) {
                if (bestTeamPhoto.isNotEmpty()) {

                    // All three images share one placement: right-aligned, 140 dp square and
                    // shifted 20 dp right. Their left edge therefore sits 120 dp from the box's
                    // right side.
                    HighlightPhoto(
                        imageUrl = bestTeamPhoto,
                        color = backgroundColor,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .offset(x = 20.dp)
                            .size(140.dp)
                    )

                } else {
                    // Decorative, so contentDescription is null.
                    Image(
                        painterResource(id = R.drawable.highlight_last_match),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .offset(x = 20.dp)
                            .size(140.dp),
                    )
                }
            } else if (shieldUrl != null) {

                // Here backgroundColor is always white, because a tint needs both highlight and a
                // team match, and that case is handled above.
                renderHighlightShield(
                    imageUrl = shieldUrl,
                    color = backgroundColor,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(x = 20.dp)
                        .size(140.dp)
                )
            }

            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The header row is hidden from accessibility; its status and championship appear
                // in the box's description.
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        invisibleToUser()
                    }
                ) {
                    // The tag shows the mapped status, so any unmapped string appears as
                    // NO_COVERAGE.
                    StatusEventTag(status = status)
                    // Fixed 170 dp width on one line. A longer name ends in an ellipsis instead of
                    // widening the row.
                    Text(
                        text = championshipName,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(170.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily,
                        lineHeight = 20.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Fully qualified Spacer that takes the row width left after the tag and name.
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.fillMaxWidth())

                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // weight(1f) gives the team row all width left after the 108 dp spacer. A null
                    // imageUrl is passed as an empty string.
                    HighlightTeamRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics(mergeDescendants = false) {
                                invisibleToUser()
                            },
                        teamName = homeTeam.name,
                        shieldUrl = homeTeam.imageUrl ?: "",
                        contentColor = teamNameColor,
                        score = homeScore,
                        penaltyScore = homePenalties
                    )
                    // 16 dp of column padding plus this 108 dp leaves 124 dp on the right. That
                    // clears the image, which starts 120 dp from the box edge.
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(108.dp))
                }
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Same layout as the home row. Both rows share teamNameColor.
                    HighlightTeamRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics(mergeDescendants = false) {
                                invisibleToUser()
                            },
                        teamName = awayTeam.name,
                        shieldUrl = awayTeam.imageUrl ?: "",
                        contentColor = teamNameColor,
                        score = awayScore,
                        penaltyScore = awayPenalties
                    )
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(108.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))

                // Botões de ação (se necessário)
                if (showActions) {
                    // Two equal-weight buttons spaced 4 dp apart. When enabled is false, the
                    // primary button takes the full width alone.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The primary button inverts the card colors: it is filled with the
                        // contrast color and its text uses the card color. The secondary button
                        // below uses the opposite pair.
                        GeButton(
                            text = "Fique por dentro",
                            onClick = { currentOnStayTunedButtonClick() },
                            modifier = Modifier
                                .weight(1f)
                                .semantics(mergeDescendants = false) {
                                    // Sets both a description and the Button role. The "Vídeos"
                                    // button below sets only a description.
                                    contentDescription = "Fique por dentro"
                                    role = Role.Button
                                },
                            hierarchy = ButtonHierarchy.PRIMARY,
                            scale = ButtonScale.SMALL,
                            backgroundColor = colorTextContrast,
                            contentColor = colorBackgroundButtons,
                            borderColor = colorTextContrast
                        )
                        // The same flag disables the card click, so a disabled card has no videos
                        // button.
                        if (enabled) {
                            GeButton(
                                text = "Vídeos",
                                onClick = { currentOnVideosButtonClick() },
                                modifier = Modifier
                                    .weight(1f)
                                    .semantics(mergeDescendants = false) {
                                        contentDescription = "Vídeos"
                                    },
                                hierarchy = ButtonHierarchy.SECONDARY,
                                scale = ButtonScale.SMALL,
                                backgroundColor = colorBackgroundButtons,
                                contentColor = colorTextContrast,
                                borderColor = colorTextContrast
                            )
                        }
                    }
                } else {
                    // Shown instead of the buttons when showActions is false. It is 40 dp tall and
                    // filled with the palette's eighteen color at 20% alpha.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.getPaletteColorEighteen().copy(alpha = 0.2f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The text follows the card contrast when tinted; otherwise it uses the
                        // palette's echo color.
                        Text(
                            text = "Sem cobertura",
                            color = if (bestTeamColor != null) backgroundColorContrast else Color.getPaletteColorEcho(),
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

/**
 * Builds the spoken summary for the card, choosing a penalty or a non-penalty sentence. Scores and
 * penalties are Int? and are interpolated directly, so a null value appears as the text null.
 */
fun createContentDescription(
    statusEvent: StatusEvent,
    homeTeam: TeamInfo2,
    awayTeam: TeamInfo2,
    homeScore: Int?,
    awayScore: Int?,
    championshipName: String,
    homePenalties: Int?,
    awayPenalties: Int?,
): String {

    // Penalty wording needs both penalty counts. If only one is non-null, the plain wording is
    // used.
    return if (homePenalties != null && awayPenalties != null) {
        when (statusEvent) {
            // Example: home "A" 1 with penalties 4, away "B" 1 with penalties 3, championship "C"
            // gives "Jogo ao vivo ,A 1, pênalti 4, B 1, pênalti 3, pelo C".
            StatusEvent.LIVE -> "Jogo ao vivo ," +
                    "${homeTeam.name} $homeScore, pênalti $homePenalties," +
                    " ${awayTeam.name} $awayScore, pênalti $awayPenalties, pelo $championshipName"

            // With penalties present, a pre-game status yields an empty description.
            StatusEvent.PRE_GAME -> ""

            StatusEvent.ENDED -> "Jogo encerrado ," +
                    "${homeTeam.name} $homeScore, pênalti $homePenalties," +
                    " ${awayTeam.name} $awayScore, pênalti $awayPenalties, pelo $championshipName"

            StatusEvent.NO_COVERAGE -> "Jogo sem cobertura ," +
                    "${homeTeam.name} $homeScore, pênalti $homePenalties," +
                    " ${awayTeam.name} $awayScore, pênalti $awayPenalties, pelo $championshipName"

            // NONE drops the penalty counts even in this branch and uses the no-coverage wording.
            StatusEvent.NONE -> "Jogo sem cobertura, ${homeTeam.name} $homeScore, ${awayTeam.name} $awayScore, pelo $championshipName"
        }
    } else {
        when (statusEvent) {
            // Example: "A" 2 and "B" 1 in "C" gives "Jogo ao vivo ,A 2, B 1, pelo C".
            StatusEvent.LIVE -> "Jogo ao vivo ,${homeTeam.name} $homeScore, ${awayTeam.name} $awayScore, pelo $championshipName"
            // No scores are read for pre-game; the team names are joined with "e".
            StatusEvent.PRE_GAME -> "Pré jogo ,${homeTeam.name} e ${awayTeam.name}, pelo $championshipName"
            StatusEvent.ENDED -> "Jogo encerrado ,${homeTeam.name} $homeScore, ${awayTeam.name} $awayScore, pelo $championshipName"
            // NO_COVERAGE and NONE produce identical text in this branch.
            StatusEvent.NO_COVERAGE -> "Jogo sem cobertura, ${homeTeam.name} $homeScore, ${awayTeam.name} $awayScore, pelo $championshipName"
            StatusEvent.NONE -> "Jogo sem cobertura, ${homeTeam.name} $homeScore, ${awayTeam.name} $awayScore, pelo $championshipName"
        }
    }

}

/**
 * Maps a raw status string by exact, case-sensitive match, and four strings map to LIVE. Any other
 * value, including lowercase variants, falls back to NO_COVERAGE, so NONE is never returned from
 * here.
 */
fun toStatus(matchStatus: String): StatusEvent = when (matchStatus) {
    "PRE_JOGO" -> StatusEvent.PRE_GAME
    "ENCERRADA" -> StatusEvent.ENDED
    "AO_VIVO" -> StatusEvent.LIVE
    "LIVE" -> StatusEvent.LIVE
    "AO_VIVO_SEM_VIDEO" -> StatusEvent.LIVE
    "REAL_TIME" -> StatusEvent.LIVE
    else -> StatusEvent.NO_COVERAGE
}
