/*
 * Declares shared Compose colors as 32-bit ARGB literals in which the top byte is alpha, so 0xff
 * means fully opaque. Light and Dark refer to some of them by name, such as White, Black and
 * Green100.
 */
package com.selvoro.core.compose.ui.theme

import androidx.compose.ui.graphics.Color

val White = Color(0xffffffff)
val OffWhite = Color(0xfff2f2f2)

/**
 * The alpha byte 0x2d is 45 of 255, about 18 percent opacity over white.
 */
val WhiteAlpha18 = Color(0x2dffffff)

val Black = Color(0xff000000)

/**
 * The alpha byte 0x1A is 26 of 255, about 10 percent black.
 */
val BlackAlpha10 = Color(0x1A000000)

val GoalCardShadow = Color(0x40000000)

val Gray10 = Color(0xfff5f5f5)
val Gray20 = Color(0xffeeeeee)
val Gray30 = Color(0xffe0e0e0)
val Gray40 = Color(0xffcccccc)
val Gray60 = Color(0xff9e9e9e)
val Gray70 = Color(0xff757575)
val Gray80 = Color(0xff616161)
val Gray100 = Color(0xff323232)
val Gray130 = Color(0xff171717)
val Gray140 = Color(0xff101010)

val Green10 = Color(0xffe6f7ed)
val Green100 = Color(0xff06aa48)
val Green120 = Color(0xff05883a)
val GreenSurfaceThemeStrong = Color(0xff00612f)

val Red = Color(0xffff5b5b)
val Red90 = Color(0xffca2e24)
val Red120 = Color(0xff9d120a)

val YellowSurfaceThemeStronger = Color(0xfff3c500)
val Ambar100 = Color(0xfff09000)
val BackgroundLollipop = Color(0xfff55000)

val GrayScout = Color(0xff333333)
val GrayNobel = Color(0xff999999)

val Shimmer1 = Color(0xffb8b5b5)
val Shimmer2 = Color(0xff8f8b8b)
/**
 * This is the same literal as Shimmer1 but separate, so changing one leaves the other as it is.
 */
val Shimmer3 = Color(0xffb8b5b5)

val WidgetBackgroundOverlay = Color(0x80272727)

val ZalnozaBackground = Color(0xFF272727)

val HomeTeamsModalBackground = Color(0xFFF7F7F7)

val BlackSurfaceThemeWeaker = Color(0xff898989)
/**
 * This aliases Gray100, so it follows any change to that value.
 */
val BlackSurfaceThemeStrong = Gray100
