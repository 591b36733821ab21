/*
 * Defines the three text styles used by the live-events UI. All are black, use the font family
 * built from FontResources.mainFont, and differ only in size, weight and line height.
 */
package com.selvoro.player.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fonts.FontResources

/**
 * Every field has a default, so LiveEventsTypo() gives the standard set, and copy can replace one
 * style while keeping the others.
 */
data class LiveEventsTypo(
    val headingSmall: TextStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(Font(FontResources.mainFont)),
        lineHeight = 17.sp,
    ),
    val subTitleSmall: TextStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamily(Font(FontResources.mainFont)),
        lineHeight = 17.sp,
    ),
    val caption: TextStyle = TextStyle(
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(FontResources.mainFont)),
        lineHeight = 18.sp,
    ),
)
