/*
 * Renders a video's title and optional description in white over a dark vertical gradient, and a
 * tap anywhere on the text area toggles between a collapsed and an expanded view. A single
 * remembered flag, isExpanded, drives everything: it sets the target line limit, two for collapsed
 * and four for expanded, and picks one of two sets of gradient opacities, and both are animated
 * toward their new targets. The gradient box and the clickable content box are emitted as
 * siblings, so how they overlap is decided by the caller's parent layout.
 */
package com.selvoro.videoshortz.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.selvoro.rentenex.ui.rail.RailVideo
import com.selvoro.video.player.R

/**
 * The caller's modifier is applied only to the clickable content box, not to the gradient
 * background, which always fills the width at a fixed 200dp height.
 */
@Composable
fun VideoDescription(video: RailVideo,
                     modifier: Modifier = Modifier) {
    // Held with remember rather than rememberSaveable, so the expanded state returns to collapsed
    // whenever this composable leaves the composition or the activity is recreated.
    var isExpanded by remember { mutableStateOf(false) }
    
    // Animate max lines
    val maxLines by animateIntAsState(
        targetValue = if (isExpanded) 4 else 2,
        animationSpec = tween(
            durationMillis = 100,
            easing = LinearOutSlowInEasing
        ),
        label = "maxLinesAnimation"
    )
    
    // Gradient opacities depend on the expanded state
    val gradientStops = if (isExpanded) {
        // Compared with the collapsed set, the first two visible stops rise from 0.1 to 0.3 and
        // from 0.4 to 0.6 while the last stays at 0.8, so expanding darkens the upper part of the
        // gradient and leaves the bottom unchanged.
        listOf(0.0f, 0.3f, 0.6f, 0.8f)    // Gradual when expanded
    } else {
        // Each value becomes the black alpha at one evenly spaced position of the gradient; the
        // first color is always Transparent, so index 0 never shows.
        listOf(0.0f, 0.1f, 0.4f, 0.8f)    // Steep when collapsed
    }

    // Animate the opacity values
    
    val opacities = gradientStops.mapIndexed { index, targetValue ->
        animateFloatAsState(
            targetValue = targetValue,
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearOutSlowInEasing
            ),
            label = "opacity_$index"
        ).value
    }
    
    // Create gradient colors with animated opacities
    val gradientColors = listOf(
        Color.Transparent,
        Color.Black.copy(alpha = opacities[1]),
        Color.Black.copy(alpha = opacities[2]),
        Color.Black.copy(alpha = opacities[3])
    )

    // Remembered so the same source survives recomposition; together with indication = null the
    // tap toggles state without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Background with gradient
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = gradientColors,
                    startY = 0f,
                    endY = 300f
                )
            )
    )

    // The click region is the whole content box, padding included, so tapping the title or the
    // description toggles both together.
    Box(
       modifier = modifier.clickable(interactionSource = interactionSource, indication = null) {
            // Flipping the flag retargets two animations at once: the line limit over 100 ms and
            // the gradient opacities over 200 ms.
            isExpanded = !isExpanded

        },
        contentAlignment = Alignment.TopStart
    ) {
        // Content
        Column(modifier = Modifier
            .padding(start = 16.dp, end = 69.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start) {

            // Title with animated container
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessMediumLow
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // maxLines is an animated Int, so a change from 2 to 4 steps through 3 rather than
                // moving smoothly; the animateContentSize on the enclosing box is what smooths the
                // height change, and the ellipsis marks text cut at the last allowed line.
                Text(
                    text = video.title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 19.sp,
                        fontFamily = FontFamily(
                            androidx.compose.ui.text.font.Font(R.font.open_sans_bold)
                        ),
                        fontWeight = FontWeight(700),
                        letterSpacing = (-0.03).em
                    )
                )
            }
            
            // Description with animated container
            if (video.title != video.description) {
                // Shown only when the description differs from the title by string equality, so a
                // video whose description repeats its title shows the text once.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioNoBouncy,
                                stiffness = Spring.StiffnessMediumLow
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Uses the same maxLines as the title, so the description also shows two lines
                    // collapsed and four expanded; includeFontPadding = false drops the extra font
                    // padding so the 18sp line height sets the spacing.
                    Text(
                        text = video.description,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        maxLines = maxLines,
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            fontFamily = FontFamily(
                                androidx.compose.ui.text.font.Font(R.font.open_sans_regular)
                            ),
                            fontWeight = FontWeight(400),
                            letterSpacing = (-0.01).em,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
        }
    }
}
