/*
 * Shared theme colors, given as 32-bit ARGB hex values.
 */
package com.selvoro.player.theme

import androidx.compose.ui.graphics.Color

val theme_extra_dark = Color(0xCC101010)
val theme_gray88 = Color(0xFFE0E0E0)
val theme_white = Color(0xFFFFFFFF)
val theme_login_button_native = Color(0xFFFE556F)
