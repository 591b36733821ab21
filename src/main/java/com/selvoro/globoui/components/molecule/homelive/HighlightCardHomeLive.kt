/*
 * Renders a fixed-size live-match highlight card and the spoken summary that goes with it.
 * HighlightCardHomeLive turns the raw match status into a StatusEvent with getStatusEvent. It
 * picks the card colours from the user's login state and heart team, and draws a badge, the
 * championship line, two team rows and either action buttons or a "Sem cobertura" box. The visible
 * rows are hidden from accessibility, and the inner Box carries one description built by
 * buildContentDescription from the same status, teams and scores. Callbacks go through
 * rememberUpdatedState, so a tap always invokes the latest lambda the caller passed.
 */
package com.selvoro.globoui.components.molecule.homelive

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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

import com.selvoro.globoui.components.atoms.buttons.ButtonHierarchy
import com.selvoro.globoui.components.atoms.buttons.ButtonScale
import com.selvoro.globoui.components.atoms.buttons.GeButton
import com.selvoro.globoui.components.atoms.schedule.HighlightPhoto
import com.selvoro.globoui.components.atoms.schedule.renderHighlightShield
import com.selvoro.globoui.components.atoms.schedule.HighlightTeamRow
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.atoms.tags.StatusEventTag

import model.Team2
import resources.ImageResources
import theme.FontProvider
import theme.defaultButtonColor
import theme.noCoverageBackgroundColor
import theme.noCoverageTextColor

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HighlightCardHomeLive(
    backgroundColor: Color?,
    homeTeam: Team2,
    awayTeam: Team2,
    championshipName: String,
    showStayTunedButton: Boolean,
    showVideosButton: Boolean,
    homeTeamScore: Int? = null,
    awayTeamScore: Int? = null,
    matchStatus: String,
    homeTeamPenaltyScore: Int? = null,
    awayTeamPenaltyScore: Int? = null,
    onCardClick: () -> Unit,
    onStayTunedButtonClick: () -> Unit,
    onVideosButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    championshipBadgeUrlPhoto: String? = null,
    isUserLogged: Boolean = false,
    userHeartTeam: String = "",
    userHeartTeamBadge: String = "",
) {
    // Status mapping
    val statusEvent = getStatusEvent(matchStatus)

    // Lógica de prioridade: 1. Coração, 2. Campeonato
    val heartTeamUser = homeTeam.name() == userHeartTeam || awayTeam.name() == userHeartTeam
    // Empty unless one of the two teams matches the user's heart team, so the badge branch below
    // only ever sees the heart team's badge.
    val heartTeamBadge = if (heartTeamUser) userHeartTeamBadge else ""
    // Same three-way condition as the background choice below; it decides whether the buttons use
    // the team colours or the default white and defaultButtonColor pair.
    val shouldShowHeart = isUserLogged && heartTeamUser && backgroundColor != null
    // Keyed on the three inputs of the condition, so the colour is recomputed only when one of
    // them changes; a null backgroundColor always gives a white card, even for a logged-in fan.
    val backgroundColorDefinitive = remember(backgroundColor, isUserLogged, heartTeamUser) {
        if (isUserLogged && heartTeamUser && backgroundColor != null) backgroundColor else Color.White
    }
    // Picks the text colour by relative luminance: white (luminance 1.0) gets black content, while
    // pure red (about 0.21) is at or below 0.5 and gets white content.
    val contentColor = remember(backgroundColorDefinitive) {
        if (backgroundColorDefinitive.luminance() > 0.5f) Color.Black else Color.White
    }

    // The caller's modifier is applied first and the card is then forced to 406 by 168 dp.
    val cardModifier = modifier
        .width(406.dp)
        .height(168.dp)

    // Remembered with no keys because it depends on no parameter, so the same instance is reused
    // on every recomposition.
    val columnModifier = remember {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
    }

    // Keeps the latest callbacks without recreating the click lambdas
    val onCardClickState = rememberUpdatedState(onCardClick)
    // The click lambdas read .value at tap time, so they call whichever callback the latest
    // recomposition passed, even if the lambda was created earlier.
    val onStayTunedButtonClickState = rememberUpdatedState(onStayTunedButtonClick)
    val onVideosButtonClickState = rememberUpdatedState(onVideosButtonClick)

    // The Card node itself is marked invisible to accessibility; the spoken summary sits on the
    // inner Box instead.
    Card(
        modifier = cardModifier.semantics {
            invisibleToUser()
        },
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = backgroundColorDefinitive,
            contentColor = contentColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Seção 1: Conteúdo principal
        Box(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    // One combined description stands in for the hidden rows. The same Box's click
                    // is enabled by showVideosButton alone, so the card can be tappable even when
                    // showStayTunedButton is false and no Vídeos button is drawn.
                    contentDescription = buildContentDescription(
                        statusEvent = statusEvent,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam,
                        homeTeamScore = homeTeamScore,
                        awayTeamScore = awayTeamScore,
                        championshipName = championshipName,
                        homeTeamPenaltyScore = homeTeamPenaltyScore,
                        awayTeamPenaltyScore = awayTeamPenaltyScore
                    )
                }
                .clickable(
                    enabled = showVideosButton,
                    onClick = { onCardClickState.value() }
                )
        ) {
            // Foto do shield ou coração
            if (isUserLogged && heartTeamUser) {
                // This branch depends only on login and team match, not on backgroundColor, so a
                // fan with no team colour still gets a heart badge on a white card; an empty badge
                // URL falls back to the bundled default image.
                if (!heartTeamBadge.isNullOrEmpty()) {
                    // All three badge variants use the same placement: 140 dp, aligned to the end
                    // and shifted 20 dp past it.
                    HighlightPhoto(
                        imageUrl = heartTeamBadge,
                        color = backgroundColorDefinitive,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .offset(x = 20.dp)
                            .size(140.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(id = ImageResources.defaultHeartTeamBadge),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .offset(x = 20.dp)
                            .size(140.dp)
                    )
                }
            } else if (championshipBadgeUrlPhoto != null) {
                // Shown only when the heart-team branch did not apply; with a null URL, no badge
                // is drawn at all.
                renderHighlightShield(
                    imageUrl = championshipBadgeUrlPhoto,
                    color = backgroundColorDefinitive,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(x = 20.dp)
                        .size(140.dp)
                )
            }

            // Column para o conteúdo
            Column(
                modifier = columnModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Status e campeonato
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.semantics {
                        // Hidden from accessibility because the status and championship are
                        // already spoken by the Box description.
                        invisibleToUser()
                    }
                ) {
                    StatusEventTag(
                        status = statusEvent
                    )
                    // Held to one line at a fixed 170 dp width, so long championship names end in
                    // an ellipsis instead of pushing the row.
                    Text(
                        text = championshipName,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        fontFamily = FontProvider.fontFamily(),
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(170.dp)
                    )
                    // Takes up whatever width is left in the row after the tag and the name.
                    Spacer(modifier = Modifier.fillMaxWidth())
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Times e placar
                Row (
                    verticalAlignment = Alignment.Top
                ) {
                    // The weight lets the team row fill the space left after the fixed spacer
                    // beside it.
                    HighlightTeamRow(
                        teamName = homeTeam.name(),
                        teamInitials = homeTeam.abbreviation() ?: "",
                        score = homeTeamScore,
                        penaltyScore = homeTeamPenaltyScore,
                        color = if (isUserLogged) {
                            // When logged in, the row follows the luminance-based colour, which is
                            // black on the white card and may be white on a dark team colour.
                            contentColor
                        } else {
                            // When logged out, the card is always white, so fixed black text
                            // matches it.
                            Color.Black
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics { invisibleToUser() }
                    )
                    // Keeps the team row out of the rightmost 108 dp of the padded column, where
                    // the badge is drawn.
                    Spacer(modifier = Modifier.width(108.dp))
                }

                Row(
                    verticalAlignment = Alignment.Top
                ){
                    // Mirrors the home row with the away team's name, initials and scores; a
                    // missing abbreviation becomes empty initials.
                    HighlightTeamRow(
                        teamName = awayTeam.name(),
                        teamInitials = awayTeam.abbreviation() ?: "",
                        score = awayTeamScore,
                        penaltyScore = awayTeamPenaltyScore,
                        color = if (isUserLogged) {
                            contentColor
                        } else {
                            Color.Black
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics { invisibleToUser() }
                    )
                    Spacer(modifier = Modifier.width(108.dp))
                }

                // Separates the team rows from the buttons or the no-coverage box below.
                Spacer(modifier = Modifier.height(8.dp))

                // Botões
                if (showStayTunedButton) {
                    // The Vídeos button can only appear inside this row, so hiding the stay-tuned
                    // button also hides Vídeos.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // With team colours the two buttons swap background and content: for a red
                        // card with white content, primary is red on white text and secondary is
                        // white with red text.
                        val primaryButtonBgColor = if (shouldShowHeart) backgroundColorDefinitive else Color.White
                        val primaryButtonTextColor = if (shouldShowHeart) contentColor else Color.defaultButtonColor
                        val secondaryButtonBgColor = if (shouldShowHeart) contentColor else Color.defaultButtonColor
                        val secondaryButtonTextColor = if (shouldShowHeart) backgroundColorDefinitive else Color.White

                        // Label and description are fixed Portuguese text, not taken from
                        // parameters.
                        GeButton(
                            text = "Fique por dentro",
                            onClick = { onStayTunedButtonClickState.value() },
                            modifier = Modifier
                                .weight(1f)
                                .semantics {
                                    contentDescription = "Fique por dentro"
                                    // Only this button sets an explicit Button role in its
                                    // semantics; the Vídeos button sets just a description.
                                    role = Role.Button
                                },
                            hierarchy = ButtonHierarchy.PRIMARY,
                            scale = ButtonScale.SMALL,
                            backgroundColor = primaryButtonBgColor,
                            contentColor = primaryButtonTextColor
                        )

                        // Both buttons have weight 1, so when shown they split the row equally
                        // with 4 dp between them.
                        if (showVideosButton) {
                            GeButton(
                                text = "Vídeos",
                                onClick = { onVideosButtonClickState.value() },
                                modifier = Modifier
                                    .weight(1f)
                                    .semantics {
                                        contentDescription = "Vídeos"
                                    },
                                hierarchy = ButtonHierarchy.SECONDARY,
                                scale = ButtonScale.SMALL,
                                backgroundColor = secondaryButtonBgColor,
                                contentColor = secondaryButtonTextColor
                            )
                        }
                    }
                } else {
                    // Mensagem "Sem cobertura"
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                Color.noCoverageBackgroundColor.copy(alpha = 0.2f)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // No-coverage message shown in place of the buttons whenever
                        // showStayTunedButton is false, whatever the match status.
                        Text(
                            text = "Sem cobertura",
                            color = if (!isUserLogged || !heartTeamUser || backgroundColor == null) {
                                // This is the negation of shouldShowHeart: the default no-coverage
                                // colour is used unless the card is drawn in team colours.
                                Color.noCoverageTextColor
                            } else {
                                contentColor
                            },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontProvider.fontFamily(),
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the spoken summary from the status, names, scores and championship; a null score is
 * written as the text "null" by the string templates. Example: LIVE, home A with 2, away B with 1,
 * championship C gives "Jogo ao vivo ,A 2, B 1, pelo C".
 */
fun buildContentDescription(
    statusEvent: StatusEvent,
    homeTeam: Team2,
    awayTeam: Team2,
    homeTeamScore: Int?,
    awayTeamScore: Int?,
    championshipName: String,
    homeTeamPenaltyScore: Int?,
    awayTeamPenaltyScore: Int?
): String {

    // Penalty wording is used only when both penalty scores are present; if only one is set, the
    // plain branch below runs.
    if (homeTeamPenaltyScore != null && awayTeamPenaltyScore != null) {
        when (statusEvent) {
            StatusEvent.LIVE -> {
                return "Jogo ao vivo ,${homeTeam.name()} $homeTeamScore, pênalti $homeTeamPenaltyScore, ${awayTeam.name()} $awayTeamScore, pênalti $awayTeamPenaltyScore, pelo $championshipName"
            }

            StatusEvent.PRE_GAME -> {
                // With both penalty scores present, a pre-game status returns an empty
                // description.
                return ""
            }

            StatusEvent.ENDED -> {
                return "Jogo encerrado ,${homeTeam.name()} $homeTeamScore, pênalti $homeTeamPenaltyScore, ${awayTeam.name()} $awayTeamScore, pênalti $awayTeamPenaltyScore, pelo $championshipName"
            }

            StatusEvent.NO_COVERAGE -> {
                return "Jogo sem cobertura ,${homeTeam.name()} $homeTeamScore, pênalti $homeTeamPenaltyScore, ${awayTeam.name()} $awayTeamScore, pênalti $awayTeamPenaltyScore, pelo $championshipName"
            }

            StatusEvent.NONE -> {
                // With penalties present, NONE still leaves them out and reads the same as the
                // plain NO_COVERAGE text.
                return "Jogo sem cobertura, ${homeTeam.name()} $homeTeamScore, ${awayTeam.name()} $awayTeamScore, pelo $championshipName"
            }
        }
    }

    // Reached when at least one penalty score is null; the when covers every StatusEvent case, so
    // each path returns.
    when (statusEvent) {
        StatusEvent.LIVE -> {
            return "Jogo ao vivo ,${homeTeam.name()} $homeTeamScore, ${awayTeam.name()} $awayTeamScore, pelo $championshipName"
        }

        StatusEvent.PRE_GAME -> {
            // Pre-game names both teams but leaves out the scores.
            return "Pré jogo ,${homeTeam.name()} e ${awayTeam.name()}, pelo $championshipName"
        }

        StatusEvent.ENDED -> {
            return "Jogo encerrado ,${homeTeam.name()} $homeTeamScore, ${awayTeam.name()} $awayTeamScore, pelo $championshipName"
        }

        StatusEvent.NO_COVERAGE -> {
            return "Jogo sem cobertura, ${homeTeam.name()} $homeTeamScore, ${awayTeam.name()} $awayTeamScore, pelo $championshipName"
        }

        StatusEvent.NONE -> {
            // Same text as NO_COVERAGE; getStatusEvent never returns NONE, so this card never
            // reaches it through that function.
            return "Jogo sem cobertura, ${homeTeam.name()} $homeTeamScore, ${awayTeam.name()} $awayTeamScore, pelo $championshipName"
        }
    }
}

/**
 * Matching is exact and case-sensitive, and any other string, including lowercase variants, maps
 * to NO_COVERAGE. Four strings map to LIVE: "AO_VIVO", "LIVE", "AO_VIVO_SEM_VIDEO" and
 * "REAL_TIME".
 */
fun getStatusEvent(matchStatus: String): StatusEvent {
    return when (matchStatus) {
        "PRE_JOGO" -> StatusEvent.PRE_GAME
        "ENCERRADA" -> StatusEvent.ENDED
        "AO_VIVO", "LIVE" -> StatusEvent.LIVE
        "AO_VIVO_SEM_VIDEO" -> StatusEvent.LIVE
        "REAL_TIME" -> StatusEvent.LIVE
        else -> StatusEvent.NO_COVERAGE
    }
}
