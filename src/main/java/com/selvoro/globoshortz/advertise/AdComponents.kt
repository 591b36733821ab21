/*
 * Supplies Compose building blocks for an ad layout: a fixed-size label chip, white headline and
 * body text, a call-to-action button wrapped in GlassInfoAdsButton, and a dark gradient scrim. The
 * headline, body and button draw nothing when their text is null, so a caller can pass optional ad
 * fields straight in and missing ones take no space. The body also hides when it equals
 * previousText, so the same string is not shown twice. The pieces share no state and need no call
 * order.
 */
package com.selvoro.globoshortz.advertise

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.selvoro.globoshortz.components.GlassInfoAdsButton

object AdComponents {
    @Composable
    fun AdIndicator(
        modifier: Modifier = Modifier,
        text: String = "Publicidade"
    ) {
        // The chip is always 93 by 20 dp whatever the label, so changing the text never resizes
        // it.
        Card(
            modifier = modifier
                .width(93.dp)
                .height(20.dp),
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFF3F3F3)
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
        }
    }

    @Composable
    fun AdHeadline(
        text: String?,
        fontSize: TextUnit,
        lineHeight: TextUnit,
        maxLines: Int = 2,
        modifier: Modifier = Modifier,
    ) {
        // Returning before any layout is emitted means a null headline leaves no box at all, and
        // the caller's modifier is not applied either.
        if (text == null) return

        // animateContentSize smooths height changes when new text needs a different number of
        // lines, for example going from one line to two, using a spring that does not overshoot.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioNoBouncy,
                        stiffness = Spring.StiffnessMediumLow
                    )
                )
        ) {
            // Text past maxLines, two by default, is cut with an ellipsis, and the negative letter
            // spacing packs the bold headline slightly tighter.
            Text(
                text = text,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = (-0.03).em,
                    lineHeight = lineHeight
                )
            )
        }
    }

    /**
     * The check against previousText is exact equality, so a body of "Buy now" after "Buy now" is
     * hidden, while "Buy now " with a trailing space is still shown.
     */
    @Composable
    fun AdBody(
        text: String?,
        previousText: String?,
        fontSize: TextUnit,
        lineHeight: TextUnit,
        maxLines: Int = 2,
        modifier: Modifier = Modifier,
    ) {
        // Body is hidden when it only repeats the given text
        if (text == null || text == previousText) return

        Box(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioNoBouncy,
                        stiffness = Spring.StiffnessMediumLow
                    )
                )
        ) {
            // Start alignment keeps the body flush with the headline above it, even when the
            // layout direction changes.
            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = (-0.01).em,
                    lineHeight = lineHeight
                )
            )
        }
    }

    @Composable
    fun AdCTAButton(
        text: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // With no text the button is never composed, so onClick cannot fire.
        if (text == null) return

        // The button is fixed at 111 by 34 dp, and its label is held to one line with an ellipsis,
        // so a long call-to-action is truncated rather than widening the button.
        GlassInfoAdsButton(
            onClick = onClick,
            modifier = modifier
                .size(width = 111.dp, height = 34.dp)
        ) {
            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = (-0.01).em
                )
            )
        }
    }

    @Composable
    fun GradientOverlay(
        modifier: Modifier = Modifier,
        height: Dp = 200.dp
    ) {
        // remember keeps the same list across recompositions; index 0 is not read because the
        // first stop is Color.Transparent.
        val alphaValues = remember { listOf(0f, 0.3f, 0.6f, 0.9f) }

        // endY takes the raw dp number times 1.5 as a pixel coordinate, so with the default 200 dp
        // the four stops sit evenly at 0, 100, 200 and 300 px, and past endY the last colour,
        // black at 0.9 alpha, carries on.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = alphaValues[1]),
                            Color.Black.copy(alpha = alphaValues[2]),
                            Color.Black.copy(alpha = alphaValues[3])
                        ),
                        startY = 0f,
                        endY = height.value * 1.5f
                    )
                )
        )
    }
}
