/*
 * Shows a video's title and, when it differs, its description as white text. Tapping anywhere in
 * the box toggles both texts between two and four visible lines through one animated line count.
 * The expanded flag is kept with remember, so it resets when the composable leaves composition.
 * VideoDescriptionBackground is a separate darkening gradient that shares no state with the text.
 */
package com.selvoro.globoshortz.components

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.zalnoza.model.ZalnozaVideo

@Composable
fun VideoDescription(video: ZalnozaVideo, modifier: Modifier = Modifier) {
    // Kept with remember rather than rememberSaveable, so the expanded state does not survive a
    // configuration change.
    var isExpanded by remember { mutableStateOf(false) }
    // The Int tween passes through 3 on its way from 2 to 4 within 100 ms, so lines open one step
    // at a time rather than all at once. Both Text calls read this one value, so they expand and
    // collapse together.
    val maxLines by animateIntAsState(
        targetValue = if (isExpanded) 4 else 2,
        animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing),
        label = "maxLines"
    )
    
    // Create a custom interaction source to avoid ripple effects
    val interactionSource = remember { MutableInteractionSource() }
    
    // Setting indication to null removes the ripple. The click area is the whole box, padding
    // included, so taps beside the text also toggle.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { isExpanded = !isExpanded }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 69.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = video.title,
                color = Color.White,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = (-0.03).em,
                    lineHeight = 19.sp
                )
            )
            
            // This is exact string equality, so a description that differs from the title only in
            // case or whitespace is still shown as a second line.
            if (video.title != video.description) {
                Text(
                    text = video.description,
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = (-0.01).em,
                        lineHeight = 18.sp
                    )
                )
            }
        }
    }
}

@Composable
fun VideoDescriptionBackground() {
    // startY and endY are in pixels, while the height is in dp. At density 1.5, 200 dp is 300 px
    // and the gradient ends at the bottom edge. At density 3 the box is 600 px tall, so its lower
    // half stays clamped at 0.8 black.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.1f),
                        Color.Black.copy(alpha = 0.4f),
                        Color.Black.copy(alpha = 0.8f)
                    ),
                    startY = 0f,
                    endY = 300f
                )
            )
    )
}
