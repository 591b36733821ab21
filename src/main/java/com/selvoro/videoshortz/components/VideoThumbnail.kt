/*
 * Shows a video's thumbnail as a centered 9:16 portrait image on a black backdrop and fades it in.
 * A local visibility flag, set by a launched effect, drives an 800 ms alpha animation. Coil loads
 * the image with its own 800 ms crossfade and caches it under the video id.
 */
package com.selvoro.videoshortz.components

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
import com.selvoro.rentenex.ui.rail.RailVideo
import coil.request.ImageRequest

@Composable
fun VideoThumbnail(
    video: RailVideo,
    modifier: Modifier = Modifier,
    isAppearing: Boolean = true
) {
    // Remembered without a key, so once it is true it stays true when a different video is passed,
    // and later thumbnails do not fade in again from zero.
    var isVisible by remember { mutableStateOf(false) }

    // Marks the thumbnail visible once an effect runs for this video id, which starts the fade-in
    LaunchedEffect(video.id) {
        isVisible = true
    }

    // The target is 1 only when both isAppearing and isVisible are true; passing isAppearing =
    // false animates the image to fully transparent, leaving only the black background.
    val thumbnailAlpha by animateFloatAsState(
        targetValue = if (isAppearing && isVisible) 1f else 0f,
        animationSpec = tween(
            durationMillis = 800,
            easing = EaseInOut
        ),
        label = "thumbnailAlpha"
    )

    Box(
        modifier = modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // The 9:16 ratio sets the portrait frame, and Crop below fills it by trimming whatever
        // part of the source falls outside.
        Box(
            modifier = Modifier
                .aspectRatio(9f / 16f)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(video.thumbnail)
                    .crossfade(true)
                    .crossfade(800)
                    .memoryCacheKey(video.id.toString())
                    .diskCacheKey(video.id.toString())
                    .build(),
                contentDescription = "Thumbnail",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(thumbnailAlpha),
                contentScale = ContentScale.Crop
            )
        }
    }
}
