/*
 * Draws a time label as 14sp normal-weight text in the theme font family and the given color. The
 * preview shows "18:30" in white.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun Time(
    time: String,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    // The string is displayed exactly as passed, with no parsing or formatting applied here.
    Text(
        text = time,
        modifier = modifier,
        color = contentColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = GlobotipoFamily,
    )
}

@Composable
@Preview
fun TimePreview() {
    Time(
        time = "18:30",
        contentColor = Color.White,
    )
}
