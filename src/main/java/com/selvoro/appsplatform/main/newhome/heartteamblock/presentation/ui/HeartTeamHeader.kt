/*
 * Draws a 40 dp tappable header row with a heart icon tinted in the caller's color, a Portuguese
 * label chosen by hasPlayedYesterday, and a small trailing arrow, on a background picked by
 * isDark. HeartTeamHeader lays out the row and keeps the label state, and buildHeartImageVector
 * supplies the heart shape, which is kept across recompositions. The onClick callback is the only
 * way the row reports a tap. Previews at the end show four tints, each with both label states.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.ge.app.R

@Composable
fun HeartTeamHeader(
    color: Color,
    hasPlayedYesterday: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
) {
    // Only the Light and Dark token sets are used, and isDark defaults to false, so callers that
    // omit it get the light colors.
    val backgroundColor = if (isDark) Dark.backgroundSecondary else Light.backgroundSecondary
    val textColor = if (isDark) Dark.contentOnNeutralStrongest else Light.contentOnNeutralStrongest

    // The vector has no key, so it keeps the color from the first composition; the Icon below sets
    // tint = color, which recolors it with the current color on each recomposition.
    val heartIcon = remember { buildHeartImageVector(color) }

    // The label is picked from hasPlayedYesterday, picked again whenever it changes, and restored
    // after recreation, and it serves as both the visible text and the row's accessibility description.
    val contentDescription by rememberSaveable(hasPlayedYesterday) {
        mutableStateOf(if (hasPlayedYesterday) "Seu time jogou ontem" else "Seu time do coração")
    }

    // The order of modifiers matters here: the background is drawn before the clip, so it fills
    // the full rectangle, while the 4 dp rounded clip shapes the click ripple and everything drawn
    // after it.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            }
            .height(40.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            heartIcon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the label all the width left after the fixed parts (4 + 24 + 8 + 8 + 16
        // + 6 = 66 dp), which pushes the arrow to the far end; at the previews' 320 dp width the
        // label gets 254 dp.
        Text(
            contentDescription,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            letterSpacing = (-1).sp,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.width(8.dp))

        Icon(
            painter = painterResource(R.drawable.ic_home_section_header_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(6.dp))
    }
}

/**
 * Builds a 24 by 24 dp vector on a 24 unit viewport, so path units map one to one to dp. Two heart
 * contours are traced in opposite directions, and with NonZero fill their windings cancel inside
 * the inner one, which leaves a heart outline. Stroke is null, so the stroke settings are not
 * drawn.
 */
private fun buildHeartImageVector(color: Color): ImageVector {
    return ImageVector.Builder(
        name = "RedHeart",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).addPath(
        pathData = PathBuilder().apply {
            // The outer contour runs from the top right lobe over the center dip at (12, 5.09),
            // down the left side to the bottom tip near y 20.8, and back up the right side.
            moveTo(19.66f, 3.99f)
            curveTo(17.02f, 2.19f, 13.76f, 3.03f, 12.0f, 5.09f)
            curveTo(10.24f, 3.03f, 6.98f, 2.18f, 4.34f, 3.99f)
            curveTo(2.94f, 4.95f, 2.06f, 6.57f, 2.0f, 8.28f)
            curveTo(1.86f, 12.16f, 5.3f, 15.27f, 10.55f, 20.04f)
            lineTo(10.65f, 20.13f)
            curveTo(11.41f, 20.82f, 12.58f, 20.82f, 13.34f, 20.12f)
            lineTo(13.45f, 20.02f)
            curveTo(18.7f, 15.26f, 22.13f, 12.15f, 22.0f, 8.27f)
            curveTo(21.94f, 6.57f, 21.06f, 4.95f, 19.66f, 3.99f)
            close()
            // The inner contour runs the other way, from beside the bottom tip up the left lobe,
            // across the dip at y 7.36, and down the right lobe.
            moveTo(12.1f, 18.55f)
            lineTo(12.0f, 18.65f)
            lineTo(11.9f, 18.55f)
            curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
            curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
            curveTo(9.04f, 5.0f, 10.54f, 5.99f, 11.07f, 7.36f)
            horizontalLineTo(12.94f)
            curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
            curveTo(18.5f, 5.0f, 20.0f, 6.5f, 20.0f, 8.5f)
            curveTo(20.0f, 11.39f, 16.86f, 14.24f, 12.1f, 18.55f)
            close()
        }.nodes,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = SolidColor(color),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f
    ).build()
}

// region Previews

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderMirassolPostGamePreview() {
    // Each pair of previews uses one tint with both flag values, so both labels appear for that
    // color.
    HeartTeamHeader(color = Color(0xFFF8E607), hasPlayedYesterday = true, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderMirassolPreview() {
    HeartTeamHeader(color = Color(0xFFF8E607), hasPlayedYesterday = false, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderFlamengoPostGamePreview() {
    HeartTeamHeader(color = Color(0xFFA80000), hasPlayedYesterday = true, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderFlamengoPreview() {
    HeartTeamHeader(color = Color(0xFFA80000), hasPlayedYesterday = false, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderCorinthiansPostGamePreview() {
    // None of the previews sets isDark, so they show only the light palette.
    HeartTeamHeader(color = Color(0xFF000000), hasPlayedYesterday = true, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderCorinthiansPreview() {
    HeartTeamHeader(color = Color(0xFF000000), hasPlayedYesterday = false, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderGremioPostGamePreview() {
    HeartTeamHeader(color = Color(0xFF0099CC), hasPlayedYesterday = true, onClick = {})
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun HeartTeamHeaderGremioPreview() {
    HeartTeamHeader(color = Color(0xFF0099CC), hasPlayedYesterday = false, onClick = {})
}

// endregion
