/*
 * Renders a match post as a tappable card: ViewPostTR hands the post to PostBasic and fills its
 * content slot with either a scoreboard or, for finished matches, only the summary text. The
 * scoreboard's header row shows an optional gender capsule, the championship, a start time
 * normalized by formatToHHmm and a status badge picked by SetMatchStatus. Home and away rows are
 * built from the same computed widths, so their scores and bracketed penalty scores line up in
 * columns. The status constants at the top are compared by exact equality in SetMatchStatus, while
 * ViewPostTR tests the finished text as a prefix.
 */
package com.selvoro.hometeams.presentation.view.posts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.components.home.liverail.StatusEndedEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusPreEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusLiveEventBadge
import com.selvoro.core.compose.ui.theme.DrukWideFamily
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.hometeams.domain.entity.PostTR
import com.selvoro.hometeams.presentation.view.components.SectionCapsule
import com.selvoro.hometeams.presentation.view.structure.PostBasic

/**
 * Status strings as they arrive in PostTR.status. SetMatchStatus matches them exactly, so a casing
 * or spacing variant not listed here shows no badge. LIVE, LIVE_1, LIVE_2, LIVE_3 and REAL_TIME
 * all lead to the live badge.
 */
const val LIVE = "AO VIVO"
const val LIVE_1 = "EM_ANDAMENTO"
const val LIVE_2 = "Em Andamento"
const val LIVE_3 = "LIVE"
const val REAL_TIME = "REAL_TIME"
const val BEFORE_GAME = "PRE JOGO"
const val BEFORE_GAME_2 = "PRE_JOGO"
/**
 * ViewPostTR uses the same text, "ENCERRADA", as a prefix test to choose the summary layout over
 * the scoreboard.
 */
const val FINISHED = "ENCERRADA"

/**
 * Draws at most one badge for the post's status. A null post or a null status draws nothing, and
 * because the when has no else branch, any status string not listed also draws nothing.
 */
@Composable
fun SetMatchStatus(
    stats: PostTR?,
    modifier: Modifier = Modifier,
) {
    when (stats?.status) {
        LIVE_2 -> {
            // Same live badge as the grouped branch below, with the caller's modifier passed
            // unchanged. The live badge is the only one not hidden from accessibility services.
            StatusLiveEventBadge(modifier = modifier)
        }

        BEFORE_GAME, BEFORE_GAME_2 -> {
            // Both pre-game spellings land here. The badge is still drawn, but invisibleToUser
            // makes screen readers skip it; the ended badge below is treated the same way.
            StatusPreEventBadge(
                modifier = modifier.semantics {
                    this.invisibleToUser()
                },
            )
        }

        FINISHED -> {
            StatusEndedEventBadge(
                modifier = modifier.semantics {
                    this.invisibleToUser()
                }
            )
        }

        LIVE, LIVE_3, LIVE_1, REAL_TIME -> StatusLiveEventBadge(modifier)
        // Explicit null branch: a missing post or missing status yields an empty composition.
        null -> {}
    }
}

@Preview
@Composable
private fun PostBasicPreview() {
    // The status is FINISHED, so this preview renders the summary branch of ViewPostTR; the names,
    // scores and penalties given here are not drawn.
    ViewPostTR(
        post =
            PostTR(
                eventTime = "19:00",
                title = "teste",
                championship = " Brasileiro Serie A",
                status = FINISHED,
                gender = "Feminino",
                hasPenalty = true,
                awayTeamName = "Bahia",
                awayTeamScore = "0",
                awayTeamScorePenalty = "1",
                homeTeamName =  "Bayern de Munique",
                homeTeamScore = "2",
                homeTeamScorePenalty = "4",
                url = "www.sports.example",
                imageUrl = "https://images.example/photos/match-preview.jpg",
                sumary = "Bahia é cirúrgico em jogo fora da zona de conforto para bater o Corinthians e se consolidar no G-4",
                imgDescription = "Descrição da primeira imagem...",
                timeStamp = "2025-09-08T17:10:37.298Z",
                tagTitle = "Ao vivo"
            ),
    )
}

/**
 * The whole card gets a clickable modifier whatever callOnClick is; the flag only decides whether
 * onUrlClick receives post.url. When it is false, taps are still consumed but nothing is called.
 */
@Composable
fun ViewPostTR(
    post: PostTR,
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> Unit = {},
    callOnClick: Boolean = true,
) {
    PostBasic(
        post,
        modifier.clickable {
            if (callOnClick) {
                onUrlClick(post.url)
            }
        },
    ) {
        val originalDate = post.eventTime

        // Null when eventTime is not HH:mm or HH:mm:ss, and then the time label is skipped.
        // Example: status "FUTURE_GAME" with eventTime "19:00:00" gives "Hoje 19:00"; any other
        // status with the same time gives "19:00".
        val eventTime = formatToHHmm(originalDate).let { eventTime ->
            when {
                post.status?.startsWith("FUTURE") == true && eventTime != null -> "Hoje $eventTime"
                else -> eventTime
            }
        }

        val scoreWidth = 44.dp
        val scoreSpacing = 4.dp
        val penaltyWidth = if (post.hasPenalty) 58.dp else 0.dp
        val outerEndSpacing = 16.dp
        // With hasPenalty this is 44 + 4 + 58 = 106dp, without it 44 + 4 + 0 = 48dp. Both team
        // rows use this one value, so their score blocks start at the same x regardless of team
        // name length.
        val scoreBlockWidth = scoreWidth + scoreSpacing + penaltyWidth

        // Any status beginning with "ENCERRADA" takes the summary branch; every other status,
        // including ones SetMatchStatus does not recognise, gets the scoreboard.
        if (!post.status.startsWith("ENCERRADA")) {
            Box(
                modifier = modifier.fillMaxSize(),
            ) {
                // Pinned to the bottom of the full-size Box with 24dp bottom padding, so the text
                // block sits at the card's lower edge.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The capsule, with the sport badge as its icon, is drawn only for a
                        // non-empty gender.
                        if (post.gender.isNotEmpty()) {
                            SectionCapsule(text = post.gender, icon = post.sportBadge)
                        }

                        // weight(1f) gives the championship whatever width is left and ellipsizes
                        // it on one line, so the time and badge to its right keep their natural
                        // size.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = post.championship,
                            color = Color.White,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        // Drawn only when a formatted time exists and is not empty.
                        eventTime?.let { text ->
                            if (text.isNotEmpty()) {
                                Box(
                                    contentAlignment = Alignment.CenterEnd,
                                ) {
                                    Text(
                                        text = text,
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = GlobotipoFamily,
                                    )
                                }
                            }
                        }

                        SetMatchStatus(post)
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The name area takes the remaining width; a long team name is
                                // ellipsized on one line instead of pushing the score block out.
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Shield(post.homeTeamBadge, placeholderShieldSize = ShieldSize.SIZE_24)
                                    Spacer(Modifier.width(scoreSpacing))
                                    Text(
                                        text = post.homeTeamName,
                                        color = Color.White,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = GlobotipoFamily,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }

                                // Fixed-width, end-aligned score block; the 20dp start padding is
                                // taken from inside scoreBlockWidth, not added to it.
                                Row(
                                    modifier = Modifier.width(scoreBlockWidth).padding(start = 20.dp),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Box(
                                        modifier = Modifier.width(scoreWidth),
                                        contentAlignment = Alignment.CenterEnd,
                                    ) {
                                        // The tnum feature switches to tabular digits of equal
                                        // width, so for example "1" and "8" take the same space
                                        // and the two rows' scores stay aligned; text is clipped,
                                        // never wrapped.
                                        Text(
                                            text = post.homeTeamScore,
                                            color = Color.White,
                                            fontSize = 24.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = DrukWideFamily,
                                            textAlign = TextAlign.End,
                                            overflow = TextOverflow.Clip,
                                            softWrap = false,
                                            maxLines = 1,
                                            style = TextStyle(fontFeatureSettings = "tnum"),
                                        )
                                    }

                                    Spacer(Modifier.width(scoreSpacing))

                                    // This box keeps penaltyWidth even when this team's penalty is
                                    // null or empty, so the other row's columns still align. With
                                    // hasPenalty false its width is 0, leaving no room for penalty
                                    // text.
                                    Box(
                                        modifier = Modifier.width(penaltyWidth),
                                        contentAlignment = Alignment.CenterEnd,
                                    ) {
                                        // Penalty shown in brackets, e.g. "4" becomes "[4]".
                                        if (!post.homeTeamScorePenalty.isNullOrEmpty()) {
                                            Text(
                                                text = "[${post.homeTeamScorePenalty}]",
                                                color = Color.White,
                                                fontSize = 18.sp,
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = DrukWideFamily,
                                                textAlign = TextAlign.End,
                                                overflow = TextOverflow.Clip,
                                                softWrap = false,
                                                maxLines = 1,
                                                style = TextStyle(fontFeatureSettings = "tnum"),
                                            )
                                        }
                                    }
                                }

                                // Fixed 16dp gap after the score block, at the end of the row.
                                Spacer(Modifier.width(outerEndSpacing))
                            }

                            // Away row repeats the home layout with the same widths; unlike the
                            // home row, its score and penalty texts set no fontWeight.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Shield(post.awayTeamBadge, placeholderShieldSize = ShieldSize.SIZE_24)
                                    Spacer(Modifier.width(scoreSpacing))
                                    Text(
                                        text = post.awayTeamName,
                                        color = Color.White,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = GlobotipoFamily,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }

                                Row(
                                    modifier = Modifier.width(scoreBlockWidth).padding(start = 20.dp),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Box(
                                        modifier = Modifier.width(scoreWidth),
                                        contentAlignment = Alignment.CenterEnd,
                                    ) {
                                        Text(
                                            text = post.awayTeamScore,
                                            color = Color.White,
                                            fontSize = 24.sp,
                                            fontFamily = DrukWideFamily,
                                            textAlign = TextAlign.End,
                                            overflow = TextOverflow.Clip,
                                            softWrap = false,
                                            maxLines = 1,
                                            style = TextStyle(fontFeatureSettings = "tnum"),
                                        )
                                    }

                                    Spacer(Modifier.width(scoreSpacing))

                                    Box(
                                        modifier = Modifier.width(penaltyWidth),
                                        contentAlignment = Alignment.CenterEnd,
                                    ) {
                                        if (!post.awayTeamScorePenalty.isNullOrEmpty()) {
                                            Text(
                                                text = "[${post.awayTeamScorePenalty}]",
                                                color = Color.White,
                                                fontSize = 18.sp,
                                                fontFamily = DrukWideFamily,
                                                textAlign = TextAlign.End,
                                                overflow = TextOverflow.Clip,
                                                softWrap = false,
                                                maxLines = 1,
                                                style = TextStyle(fontFeatureSettings = "tnum"),
                                            )
                                        }
                                    }
                                }

                                Spacer(Modifier.width(outerEndSpacing))
                            }
                        }
                    }
                    // Padding on an empty Spacer gives it 40dp of height, leaving that gap beneath
                    // the team rows inside the column.
                    Spacer(modifier = Modifier.padding(top = 40.dp))
                }
            }
        } else {
            // Finished layout: the summary is aligned to the bottom end with 16dp side and 24dp
            // bottom padding. The two-dimensional align call requires the content lambda to run in
            // a box scope.
            Column(
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null summary is shown as empty text; the column and its 40dp spacer are still
                // laid out.
                Text(
                    text = post.sumary ?: "",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 26.sp,
                )
                Spacer(modifier = Modifier.padding(top = 40.dp))
            }
        }
    }
}

/**
 * Renders the capsule alone on a red box with 16dp horizontal and 8dp vertical padding.
 */
@Composable
@Preview
private fun SectionCapsulePreview() {
    Box(
        modifier =
            Modifier
                .wrapContentWidth()
                .background(Color.Red)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        SectionCapsule("Feminino")
    }
}

/**
 * Trims, then accepts only two-digit parts: "19:00:30" gives "19:00", " 19:00 " gives "19:00",
 * while "7:00" or "2025-09-08T17:10" give null. Only the digit count is checked, so "99:99" passes
 * unchanged.
 */
private fun formatToHHmm(input: String): String? {
    val trimmed = input.trim()
    return when {
        trimmed.matches(Regex("""^\d{2}:\d{2}:\d{2}$""")) -> trimmed.substring(0, 5)
        trimmed.matches(Regex("""^\d{2}:\d{2}$""")) -> trimmed
        else -> null
    }
}
