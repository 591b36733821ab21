/*
 * Draws a player tile: a box filled with one colour and sized from the screen configuration,
 * holding an optional faded badge, an optional player image that can slowly grow, and a vertical
 * gradient on top. TransferPlayer picks a TransferMarketSizes bucket once per composition, and
 * that bucket sets both the box size and the image's vertical offset. In animated mode one
 * remembered Animatable holds the scale, a LaunchedEffect moves it, and the image reads it in
 * graphicsLayer. Box stacks its children in order, so the gradient, drawn last, covers both
 * images.
 */
package com.selvoro.globoui.components.atoms.tags

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.RemoteImage
import com.selvoro.globoui.components.utils.TransferMarketSizes
import resources.ImageResources

/**
 * The badge appears only when addBadge is true, and transferMarketSize picks which gradient is
 * drawn. The scale animation runs only when both animated and addAnimation are true. If animated
 * is true but addAnimation is false, the image still takes the animated layout but keeps
 * initialScale.
 */
@Composable
fun TransferPlayer(
    modifier: Modifier = Modifier,
    badgeImageData: ImageSource,
    color: Color,
    modifierBadge: Modifier = Modifier,
    imageData: ImageSource?,
    imageModifier: Modifier = Modifier,
    animated: Boolean = false,
    initialScale: Float = 1.0f,
    targetAnimationScale: Float = 1.3f,
    addBadge: Boolean = true,
    addAnimation: Boolean = true,
    transferMarketSize: Boolean = true,
) {
    val configuration = LocalConfiguration.current
    val sizes = TransferMarketSizes.fromConfiguration(configuration)
    // Vertical offset of the player image for each screen size
    val size = when (sizes) {
        TransferMarketSizes.Small -> 30.dp
        TransferMarketSizes.Medium -> 50.dp
        TransferMarketSizes.Large -> 70.dp
    }
    // remember has no keys, so a different initialScale passed after the first composition is
    // ignored and the current animated value is kept.
    val scale = remember { Animatable(initialScale) }

    if (animated && addAnimation) {
        // The Unit key starts the effect once, when it enters composition, and a new
        // targetAnimationScale does not restart it. If the condition turns false, the effect
        // leaves composition and its coroutine is cancelled. The scale goes from initialScale to
        // the target over 5 seconds and slows near the end.
        LaunchedEffect(Unit) {
            scale.animateTo(
                targetValue = targetAnimationScale, animationSpec = tween(
                    durationMillis = 5000,
                    easing = LinearOutSlowInEasing
                )
            )
        }
    }

    val sizeParams = sizes.transferMarketSizeParams

    // clip comes after background, so the 1dp rounded shape trims the children (images and
    // gradient) but not the colour fill.
    Box(
        modifier = modifier.background(color = color)
            .height(sizeParams.height.dp)
            .width(sizeParams.width.dp)
            .clip(RoundedCornerShape(1.dp)),
        contentAlignment = Alignment.Center
    ) {
        if (addBadge) {
            // The placeholder image stands in both while loading and on error. The badge is drawn
            // at half opacity and moved down by the bucket's offsetY.
            RemoteImage(
                modifier = modifierBadge.fillMaxWidth()
                    .wrapContentHeight()
                    .alpha(0.5f)
                    .offset(y = sizeParams.offsetY.dp),
                url = badgeImageData.url,
                placeholderResId = ImageResources.placeholderImage,
                errorResId = ImageResources.placeholderImage,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                contentDescription = "",
            )
        }

        // Here the image gets a fixed 140×160 dp box. graphicsLayer scales the drawing around its
        // centre without changing layout, so at scale 1.3 the 140dp width draws as 182dp.
        if (animated) {
            // Nothing is drawn when imageData or its url is null. Inside this block url is
            // non-null, so the offset check only tells empty from non-empty: a non-empty url on a
            // Medium screen sits 50dp down, and an empty one sits 20dp down.
            imageData?.url?.let { imageUrl ->
                RemoteImage(
                    modifier = imageModifier.offset(
                            x = 0.dp,
                            y = if (imageData.url?.isNotEmpty() == true) size else 20.dp
                    ).width(140.dp)
                    .height(160.dp)
                    .graphicsLayer(
                        scaleX = if (animated) scale.value else targetAnimationScale,
                        scaleY = if (animated) scale.value else targetAnimationScale
                    ),
                    placeholderResId = null,
                    errorResId = null,
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                    url = imageData.url,
                    contentDescription = imageData.alternateUrl
                )
            }
        } else {
            // Unlike the animated branch, the caller's imageModifier is used unchanged, with no
            // offset, fixed size or scaling.
            imageData?.url?.let { imageUrl ->
                RemoteImage(
                    modifier = imageModifier,
                    placeholderResId = null,
                    errorResId = null,
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                    url = imageUrl,
                    contentDescription = imageData.alternateUrl
                )
            }
        }
        if (transferMarketSize){
            TransferMarketGradientComponent(
                colorGradient = color
            )
        }else{
            GiveYourRatingGradientComponent(
                colorGradient = color
            )
        }
    }
}

@Composable
fun GiveYourRatingGradientComponent(
    colorGradient: Color
){
    // The 20 colours are spread evenly, one every 1/19 of the height. The top is transparent, the
    // fill reaches 0.1 alpha by about 5% and holds it to about 68%, then passes 0.15 and 0.25 and
    // jumps to 0.75 at about 84%. It reaches the full colour at the bottom, blending the image
    // into the box colour.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.15f),
                    colorGradient.copy(alpha = 0.25f),
                    colorGradient.copy(alpha = 0.75f),
                    colorGradient.copy(alpha = 0.95f),
                    colorGradient.copy(alpha = 0.95f),
                    colorGradient.copy(alpha = 1.0f),
                )
            ))
    )
}

@Composable
fun TransferMarketGradientComponent(
    colorGradient: Color
){
    // The stops match the other gradient except near the bottom, where this one passes 0.35 at
    // about 84% and 0.85 one stop later. It stays lighter a stop longer before reaching the full
    // colour.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.1f),
                    colorGradient.copy(alpha = 0.15f),
                    colorGradient.copy(alpha = 0.25f),
                    colorGradient.copy(alpha = 0.35f),
                    colorGradient.copy(alpha = 0.85f),
                    colorGradient.copy(alpha = 0.95f),
                    colorGradient.copy(alpha = 1.0f),
                )
            ))
    )
}
