/*
 * Renders a white card that shows a team's headlines one at a time inside a colored, shadowed
 * strip, with a progress bar under the headline. A coroutine keyed on the current index fills the
 * bar linearly, then advances the index, which restarts the coroutine and so drives the rotation.
 * The index and the animation value are remembered state shared by the headline text, the progress
 * bar and the click handler, so a tap reports the headline currently shown. Colors come from the
 * abbreviation check and the luminance of the team color.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.compose.extensions.isBrazilian
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GreenSnackBrazilContent
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.compose.ui.theme.YellowSnackBrazilBackground

/**
 * A null crest URL is passed to Shield as an empty string, and onClick receives the index into
 * teamNews of the headline visible when the strip is tapped.
 */
@Composable
fun HomeTeamNewsHeader(
    teamCrestUrl: String? = null,
    teamNews: List<String>,
    teamColor: Color,
    abbreviation: String,
    onClick: (itemIndex: Int) -> Unit
) {

    // Computed once per composition and used for both strip colors, so when it holds, the fixed
    // pair of theme colors replaces the team color entirely.
    val isAbbreviationBrazil: Boolean = abbreviation.isBrazilian

    val backgroundColor: Color =
        if (isAbbreviationBrazil) {
            YellowSnackBrazilBackground
        } else {
            teamColor
        }

    // Content contrasts with the strip: a light strip gets black, a dark one white; for example
    // Color.White has luminance 1.0 and yields black, while Color.Red has about 0.21 and yields
    // white.
    val contentColor: Color =
        when {
            isAbbreviationBrazil -> GreenSnackBrazilContent
            (backgroundColor.luminance() > 0.5) -> Color.Black
            else -> Color.White
        }

    val paddingBackHorizontal = 16.dp
    val paddingTitleTop = 8.dp
    val paddingTitleBottom = 8.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(White)
            .padding(
                start = paddingBackHorizontal,
                end = paddingBackHorizontal,
                top = paddingTitleTop,
                bottom = paddingTitleBottom,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // The title sits on the white card, not the strip, so it keeps the team color unless that
        // color is too light for white, in which case black is used; the abbreviation check does
        // not affect it.
        val contentLightTitle: Color =
            when {
                (teamColor.luminance() > 0.5) -> Color.Black
                else -> teamColor
            }

        Text(
            text = "Destaques pra você",
            color = contentLightTitle,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 24.sp
        )

        // Remembered without keys, so the index survives recomposition but is not reset when
        // teamNews changes; an out-of-range index shows an empty headline through getOrElse and
        // wraps to 0 at the next step.
        var itemIndex by remember { mutableStateOf(0) }
        // Holds the 0 to 1 fill fraction read by the progress bar; being remembered, a
        // recomposition mid-animation does not restart the fill.
        val animatedProgress = remember { Animatable(0f) }

        // Shadow and rounded background come before the padding so they cover the whole strip,
        // while clickable comes after it, so the 16dp side margins do not respond to taps.
        val mainModifier: Modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .shadow(2.dp, shape = RoundedCornerShape(8.dp))
            .background(
                backgroundColor,
                RoundedCornerShape(8.dp)
            )
            .padding(
                start = paddingBackHorizontal,
                end = paddingBackHorizontal
            )
            .clickable {
                onClick(itemIndex)
            }

        Box(
            modifier = mainModifier,
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.fillMaxSize()
            ) {

                Row(
                    modifier = Modifier.weight(weight = 1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Shield(
                        shieldUrl = teamCrestUrl ?: "",
                        colorFilter = ColorFilter.tint(contentColor)
                    )

                    Text(
                        text = teamNews.getOrElse(itemIndex) { "" },
                        modifier = Modifier
                            .padding(start = 16.dp, top = 5.dp, bottom = 4.dp),
                        color = contentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                // Fills the progress bar over 8 seconds, then moves on to the next news item
                LaunchedEffect(itemIndex) {
                    // Suspends until the bar is full; if the effect's key changes or the
                    // composable leaves, the effect is cancelled and the fill stops partway.
                    animatedProgress.animateTo(
                        1f,
                        tween(durationMillis = 8000, easing = LinearEasing)
                    )
                    // Reset before the index changes, so the next headline's bar starts empty
                    // instead of full.
                    animatedProgress.snapTo(0f)
                    // With three headlines the index goes 0, 1, 2, then back to 0. Changing
                    // itemIndex changes the LaunchedEffect key, which cancels this block and
                    // launches a fresh cycle.
                    if (itemIndex < teamNews.size - 1) {
                        itemIndex += 1
                    } else {
                        itemIndex = 0
                    }
                }
                // The track uses the strip color, so only the filled part stands out, drawn in the
                // content color.
                LinearProgressIndicator(
                    progress = animatedProgress.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp),
                    color = contentColor,
                    backgroundColor = backgroundColor
                )
            }
        }
    }
}

@Preview(widthDp = 430)
@Composable
fun HomeTeamNewsHeaderPreview() {
    // Three headlines with a red team color, one long enough to be cut at two lines with an
    // ellipsis.
    HomeTeamNewsHeader(
        teamCrestUrl = null,
        teamNews = listOf(
            "Com lesão na panturrilha, Marçal segue fora e deve voltar ao Botafogo somente contra o Flamengo",
            "teste 2",
            "teste 3"
        ),
        teamColor = Color.Red,
        abbreviation = "FLA"
    ) { }
}
