/*
 * Renders a small rounded label for a StatusEvent, taking its background color, text and text
 * color from the enum entry. NONE draws nothing, so callers can pass any status without checking
 * it first.
 */
package com.selvoro.globoui.components.atoms.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.FontFamilies

@Composable
fun StatusEventTag(
    status: StatusEvent,
    modifier: Modifier = Modifier
) {
    // For NONE no layout is emitted, so any size or spacing carried by the modifier disappears as
    // well.
    if (status != StatusEvent.NONE) {
        Box(
            modifier = modifier
                .height(16.dp)
                .background(
                    status.backgroundColor,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The box height is fixed at 16 dp, equal to the 16 sp line height, and a single
            // ellipsized line keeps long text from growing the tag. NO_COVERAGE gets no horizontal
            // padding; every other status gets 8 dp on each side.
            Text(
                text = status.text,
                modifier = Modifier.padding(
                    horizontal = if (status != StatusEvent.NO_COVERAGE) 8.dp else 0.dp
                ),
                color = status.textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.primaryFontFamily,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
