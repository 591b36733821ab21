/*
 * Declares two ARGB colors: an opaque green and a black shadow at alpha 0x40 (about 25% opacity).
 */
package com.selvoro.confront.presentation.theme

import androidx.compose.ui.graphics.Color

val BrazilGreen = Color(0xFF00612F)
val GoalCardShadow = Color(0x40000000)
