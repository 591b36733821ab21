/*
 * Draws a fixed 112 dp circular shimmering placeholder for a transfer carousel item, with the
 * caller's modifier applied first.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.selvoro.globoui.components.extensions.shimmerEffect

@Composable
fun TransferCarouselCircleSkeleton(
    modifier: Modifier = Modifier
) {
    // The clip comes before shimmerEffect, so whatever shimmerEffect draws is cut to the circle
    // rather than the square bounds.
    Box(
        modifier = modifier
            .size(112.dp)
            .clip(CircleShape)
            .shimmerEffect()
    )
}
