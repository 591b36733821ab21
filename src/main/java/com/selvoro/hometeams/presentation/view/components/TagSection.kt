/*
 * Renders a larger section tag: a rounded translucent black box whose padded row shows an optional
 * icon and then the bold white section name. Unlike the capsule, the icon is controlled by hasIcon
 * rather than by whether icon is empty. The caller's modifier is applied before the clip and the
 * fill.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun TagSection(
    sectionName: String,
    modifier: Modifier = Modifier,
    icon: String = "",
    hasIcon: Boolean = false
) {
    // Because the caller's modifier comes first, any padding it adds lies outside the rounded
    // black fill, while a size it sets bounds the fill.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(Color.Black.copy(alpha = 0.52f)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With hasIcon true and icon left at its empty default, Shield is still called with an
            // empty URL.
            if (hasIcon) {
                Shield(shieldUrl = icon, placeholderShieldSize = ShieldSize.SIZE_24)

                Spacer(modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp))
            }

            Text(
                text = sectionName,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                lineHeight = 24.sp
            )
        }
    }
}

@Preview
@Composable
private fun SectionPreview() {
    // hasIcon defaults to false, so this preview shows only the text.
    TagSection(sectionName = "Seleção Brasileira")
}
