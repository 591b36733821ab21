/*
 * Shows a team name as a single centred line of 14 sp semibold text in the caller's colour,
 * cutting long names off with an ellipsis.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun TeamName(
    name: String,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    // The ellipsis only appears when the caller's modifier limits the width. Centring only shows
    // when the Text is wider than its content.
    Text(
        text = name,
        modifier = modifier,
        color = contentColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GlobotipoFamily,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Preview
@Composable
private fun TeamNamePreview() {
    // No modifier is passed, so the text takes its natural width.
    TeamName(name = "Flamengo", contentColor = Color.White)
}
