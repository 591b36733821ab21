/*
 * Draws a small rounded pill labelled "NOVO" in bold, with text and background colors the caller
 * can override, plus a preview that uses the defaults.
 */
package com.selvoro.core.compose.ui.components.navigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green10
import com.selvoro.core.compose.ui.theme.Green120

@Composable
fun NewBadge(
    modifier: Modifier = Modifier,
    textColor: Color = Green120,
    backgroundColor: Color = Green10
) {
    // Padding comes before the size, so the 2dp top gap lies outside the 32x16dp box and the
    // background fills only the box.
    Box(
        modifier = modifier
            .padding(top = 2.dp)
            .width(32.dp)
            .height(16.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Line height matches the 10sp font and spacing is slightly negative, keeping the label on
        // one tight line; maxLines stops wrapping within 32dp.
        Text(
            text = "NOVO",
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 10.sp,
            maxLines = 1
        )
    }
}

@Composable
@Preview
private fun NewBadgePreview() {
    // Uses the default green text and background.
    NewBadge()
}
