/*
 * Draws one team's name as centered, semibold 14sp text in a color the caller passes, with a
 * preview that renders a sample name in white.
 */
package com.selvoro.compose.ui.components.highlightheader

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.selvoro.compose.ui.theme.GlobotipoFamily

@Composable
internal fun TeamName(
    name: String,
    contentColor: Color,
    modifier: Modifier = Modifier
) {
    // With maxLines of 1 and Ellipsis overflow, a name too wide for its slot is cut and ends in an
    // ellipsis instead of wrapping to a second line.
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
    TeamName(name = "Flamengo", contentColor = Color.White)
}
