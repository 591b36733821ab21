/*
 * Draws the tappable header of the trending block: a 40dp row with a trending icon, the block
 * title filling the free width, and an arrow at the end. The background and text colors come from
 * the Dark or Light palette, chosen by isDarkTheme. The whole row takes onClick and a fixed
 * accessibility description.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120

/**
 * When accentColor is null, both icons fall back to Green120.
 */
@Composable
fun TrendingHeader(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean,
    accentColor: Color? = null,
) {
    // The palette is picked from the isDarkTheme parameter alone, on every recomposition.
    val headerBackground = if (isDarkTheme) {
        Dark.backgroundSecondary
    } else {
        Light.backgroundSecondary
    }
    val headerColor = if (isDarkTheme) {
        Dark.contentOnNeutralStronger
    } else {
        Light.contentOnNeutralStronger
    }

    // The caller's modifier comes first in the chain, so its size and padding wrap the header's
    // own background, height, clip and click handling.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .semantics {
                // The row's own description carries the header text. Both icons pass a null
                // description, so they add nothing to what is announced.
                contentDescription = "Em alta no ge"
            }
            .background(headerBackground)
            .height(40.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
    ) {
        // The spacers give fixed gaps: 4dp before the icon, 8dp on each side of the title and 6dp
        // after the arrow.
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            painter = painterResource(R.drawable.ic_trending),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = accentColor ?: Green120,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the title take all the width left after the icons and spacers, which
        // pins the arrow to the end of the row.
        Text(
            text = "Em alta no ge",
            modifier = Modifier.weight(1f),
            color = headerColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            letterSpacing = (-1).sp,
            lineHeight = 20.sp,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This arrow comes from the app module's resources, while the trending icon comes from
        // core's R.
        Icon(
            painter = painterResource(com.selvoro.ge.app.R.drawable.ic_home_section_header_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = accentColor ?: Green120,
        )
        Spacer(modifier = Modifier.width(6.dp))
    }
}

/**
 * Renders the dark palette at 320dp wide, with the default icon tint and a click that does
 * nothing.
 */
@Preview(showBackground = true, widthDp = 320)
@Composable
private fun TrendingHeaderPreview() {
    TrendingHeader(
        isDarkTheme = true,
        onClick = {},
    )
}
