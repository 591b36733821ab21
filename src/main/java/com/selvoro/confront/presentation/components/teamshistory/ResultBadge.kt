/*
 * Draws a small circular badge for one match result: a 12 dp circle filled with the result's
 * color, plus a 1 dp Gray30 outline when the result is UNKNOWN. The result's letter is centered in
 * white on top when one exists. The four previews render VICTORY, DRAW, DEFEAT and UNKNOWN.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
internal fun ResultBadge(matchResultType: MatchResultType) {
    // Clip comes before background, so the fill is painted in the circle rather than the square;
    // the border, added last, follows the same CircleShape.
    val badgeModifier = Modifier
        .size(12.dp)
        .clip(CircleShape)
        .background(matchResultType.color)
        .let {
            // Unknown results get an outline so the badge stays visible
            if (matchResultType == MatchResultType.UNKNOWN) {
                it.border(1.dp, Gray30, CircleShape)
            } else {
                it
            }
        }

    Box(
        modifier = badgeModifier,
        contentAlignment = Alignment.Center
    ) {
        // A null letter draws no Text, leaving a plain colored dot.
        matchResultType.letter?.let {
            Text(
                text = it.toString(),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily
            )
        }
    }
}

/**
 * Each preview passes one fixed result type so its color and letter can be checked separately.
 */
@Preview
@Composable
fun ResultBadgeVictoryPreview() = ResultBadge(MatchResultType.VICTORY)

@Preview
@Composable
fun ResultBadgeDrawPreview() = ResultBadge(MatchResultType.DRAW)

@Preview
@Composable
fun ResultBadgeDefeatPreview() = ResultBadge(MatchResultType.DEFEAT)

@Preview
@Composable
fun ResultBadgeUnknownPreview() = ResultBadge(MatchResultType.UNKNOWN)
