/*
 * Renders one HighlightItem as a white row of fixed height. On the left is a 48.dp logo loaded
 * from source.logoUrl, with rounded corners and a border. To its right, the channel name in bold
 * sits above the subtitle. Each text line is limited to one ellipsized line, so long values are
 * cut off rather than making the row taller than 72.dp.
 */
package com.selvoro.globoui.components.atoms.ixledor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.utils.RemoteImage
import model.HighlightItem
import theme.black
import ui.theme.FontFamilies.getPrimaryFontFamily
import ui.theme.getPaletteColorFourteen

@Composable
fun LiveSourceRow(source: HighlightItem, modifier: Modifier = Modifier) {
    // Padding of 12.dp on each side of the 72.dp height leaves 48.dp of content height, which is
    // exactly the logo size. Because background comes before padding, the white fill also covers
    // the padded margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(Color.White)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border modifier precedes clip, so clipping does not cut off the outline. Both use
        // the same 8.dp rounded shape, so the outline and the clipped image edges line up. The
        // content description embeds the channel name.
        RemoteImage(
            url = source.logoUrl,
            contentDescription = "Logo do canal ${source.channelName}",
            modifier = Modifier
                .size(48.dp)
                .border(BorderStroke(0.5.dp, Color.getPaletteColorFourteen()), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
        )

        // Two lines with a 20.sp line height take about 40.dp at default font scale. That fits
        // inside the 48.dp left by the row's padding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The channel name uses 16.sp bold. The subtitle below it uses 14.sp normal weight
            // with the same line height, so both lines take equal vertical space.
            Text(
                text = source.channelName,
                color = Color.black(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = getPrimaryFontFamily(),
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = source.subtitle,
                color = Color.black(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = getPrimaryFontFamily(),
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
