/*
 * Holds per-theme elevation values and passes them down through a composition local whose default
 * gives cards zero elevation.
 */
package com.selvoro.videocontent.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class Elevations(val card: Dp = 0.dp)

val LocalElevations = staticCompositionLocalOf { Elevations() }
