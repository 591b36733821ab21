/*
 * Draws a 252 by 20 dp rounded bar that shimmers, standing in for a transfer carousel title, with
 * the caller's modifier applied first.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.selvoro.globoui.components.extensions.shimmerEffect

@Composable
fun TransferCarouselTitleSkeleton(
    modifier: Modifier = Modifier
) {
    // The 8 dp rounded clip is placed before shimmerEffect so its drawing stays inside the rounded
    // corners instead of the sharp rectangle.
    Box(
        modifier = modifier
            .width(252.dp)
            .height(20.dp)
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect()
    )
}
