/*
 * Declares the app's shared Compose colour palette as top-level constants, each built from a
 * 32-bit ARGB literal whose top byte is alpha.
 */
package com.selvoro.compose.ui.theme

import androidx.compose.ui.graphics.Color

val Gray = Color(0xFF323232)
val GraySelectTeamHeaderHomePlaceHolder = Color(0xFFE0E0E0)
val GraySelectTeamHeaderBackground = Color(0xFFF5F5F5)
val Green = Color(0xFF06AA48)
val GreenCup = Color(0xFF00612F)
/**
 * Same value as GreenCup but a separate constant, so retinting one leaves the other unchanged; the
 * same holds for other repeated values here, such as RedRemoveEntity and
 * SemanticSurfaceErrorDefault.
 */
val GreenShield = Color(0xFF00612F)
val GreenSelectTeamHeaderButton = Color(0xFF05883A)
/**
 * Alpha byte 0x2D is 45 of 255, about 18 percent opacity over white.
 */
val WhiteAlpha18 = Color(0x2DFFFFFF)

val White = Color(0xFFFFFFFF)

val Red = Color(0xFFFF5B5B)
val RedRemoveEntity = Color(0xFFCA2E24)
val SemanticSurfaceErrorDefault = Color(0xFFCA2E24)

val Yellow = Color(0xFFF3C500)

val YellowSnackBrazilBackground = Color(0xFFF1BD00)
val GreenSnackBrazilContent = Color(0xFF005629)

// Neutral
val BlackAlpha5 = Color(0x0D000000)
val BlackAlpha10 = Color(0x1A000000)

val GreenPersonalization = Color(0xFF05883A)

//  OPACITY
val Overlay = Color(0x99000000)
val BaseGreen10 = Color(0xFFE6F7ED)

val SemanticBackgroundSecondary = Color(0xFFEEEEEE)
val SemanticTextDisabled = Color(0xFF9E9E9E)
val SemanticBorderDefault = Color(0xFFE0E0E0)
val GrayNobel = Color(0xFF999999)
val GraySilver = Color(0xFFCCCCCC)
val CardsConfront = Color(0xFFF2F2F2)

val GrayScout = Color(0xFF333333)
val DarkGray = Color(0xFF414141)

val SemanticTextPreferences = Color(0xFF171717)
val SemanticDescriptionPreferences = Color(0xFF616161)

val SemanticSurfaceNeutralSelected = Color(0xFF9E9E9E)
val staticGreen100 = Color(0xFF06AA48)
