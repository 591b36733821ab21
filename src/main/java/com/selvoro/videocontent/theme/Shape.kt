/*
 * Sets the Material shape scale that Theme passes to MaterialTheme.
 */
package com.selvoro.videocontent.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Medium uses a zero-pixel radius, so its corners are square; large rounds only the start-side
 * corners by 16dp, which flip sides in right-to-left layouts.
 */
val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(0f),
    large = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = 16.dp,
    ),
)
