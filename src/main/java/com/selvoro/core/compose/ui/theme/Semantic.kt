package com.selvoro.core.compose.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * Text tokens named by role: default text is the near-black of body copy, brand text the brand
 * green.
 */
val SemanticTextDefault: Color = Gray130

val SemanticTextBrandDefault: Color = Green100

/**
 * The colour set GeTheme.colors hands out. It holds no tokens yet: Light and Dark keep the
 * palettes.
 */
class GeColors

/**
 * Provided by the screen that sets the theme; reading it with no provider is an error.
 */
val LocalGeColors = staticCompositionLocalOf<GeColors> { error("No GeColors provided") }

/**
 * The Java-style accessor of GlobotipoFamily.
 */
fun getGlobotipoFamily(): FontFamily = GlobotipoFamily
