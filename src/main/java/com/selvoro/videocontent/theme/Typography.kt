/*
 * Defines the Open Sans family from three bundled font resources and the Material type scale built
 * on it, which Theme passes to MaterialTheme.
 */
package com.selvoro.videocontent.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fonts.FontResources

/**
 * A style that asks for a weight with no entry here, such as W300 in h2, is matched to one of
 * these three fonts by the font resolver.
 */
val OpenSansFontFamily = FontFamily(
    Font(resId = FontResources.regular, weight = FontWeight.Normal),
    Font(resId = FontResources.semiBold, weight = FontWeight.SemiBold),
    Font(resId = FontResources.bold, weight = FontWeight.Bold)
)

/**
 * Styles not set here, such as body1 and caption, keep the library sizes but still take their
 * family from defaultFontFamily.
 */
val typography = Typography(
    defaultFontFamily = OpenSansFontFamily,
    h1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.02).sp,
        lineHeight = 24.sp
    ),
    h2 = TextStyle(
        fontSize = 60.sp,
        fontWeight = FontWeight.W300,
        letterSpacing = (-0.5).sp
    ),
    h3 = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (0).sp
    ),
    h4 = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.W600,
        letterSpacing = (0).sp
    ),
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        letterSpacing = (0).sp
    )
)
