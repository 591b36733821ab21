/*
 * Shows a video's thumbnail as a centered 9:16 image on a black background, fading it in the first
 * time it is composed.
 */
package com.selvoro.globoshortz.components

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.zalnoza.model.ZalnozaVideo

@Composable
fun VideoThumbnail(video: ZalnozaVideo, modifier: Modifier = Modifier, fadeIn: Boolean = true) {
    // Not keyed on the video, so once true it stays true. A later change of video id gets only the
    // image crossfade, not this alpha fade.
    var isVisible by remember { mutableStateOf(false) }

    LaunchedEffect(video.id) {
        isVisible = true
    }

    // When fadeIn is true, the first composition targets 0. The effect then flips it to 1, and
    // alpha rises over 800 ms. When fadeIn is false, alpha starts at 1.
    val alpha by animateFloatAsState(
        targetValue = if (!fadeIn || isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 800, easing = EaseInOut),
        label = "thumb"
    )

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        Box(
            modifier = Modifier.aspectRatio(9f / 16f).align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            // Cached in memory and on disk under the video id rather than the URL. The second
            // crossfade call sets an 800 ms duration, and Crop fills the 9:16 box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(video.thumbURL)
                    .crossfade(true)
                    .crossfade(800)
                    .memoryCacheKey(video.id)
                    .diskCacheKey(video.id)
                    .build(),
                contentDescription = "Thumbnail",
                modifier = Modifier.fillMaxSize().alpha(alpha),
                contentScale = ContentScale.Crop
            )
        }
    }
}
