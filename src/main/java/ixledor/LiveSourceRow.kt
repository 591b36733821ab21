/*
 * Shows one live source as a fixed-height row, with a rounded, bordered logo loaded from
 * source.logoUrl on the left, then the source name in bold above its description. The caller's
 * modifier comes first, so the row's own width, height, background and padding are applied after
 * it. The background defaults to white, and the text and logo border colors default to palette
 * values.
 */
package ixledor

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
import app.team.model.LiveSourceItem
import com.selvoro.globoui.components.utils.RemoteImage
import ui.theme.FontFamilies
import ui.theme.getPaletteColorFourteen
import ui.theme.getPaletteColorTwentyFour

@Composable
fun LiveSourceRow(
    source: LiveSourceItem,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    textColor: Color = Color.getPaletteColorTwentyFour(),
    logoBorderColor: Color = Color.getPaletteColorFourteen(),
) {
    // With 12 dp of padding on each side, the 72 dp height leaves 48 dp for content, which matches
    // the logo's size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(backgroundColor)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description embeds source.name, so each logo is announced with its channel
        // name. The border and the clip share the same 8 dp rounded shape, so the outline follows
        // the clipped corners.
        RemoteImage(
            url = source.logoUrl,
            contentDescription = "Logo do canal ${source.name}",
            modifier = Modifier
                .size(48.dp)
                .border(
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = logoBorderColor,
                    ),
                    shape = RoundedCornerShape(8.dp),
                )
                .clip(RoundedCornerShape(8.dp)),
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name and the description are each held to one line and end in an ellipsis when
            // too long, so long text is cut rather than wrapped inside the fixed height.
            Text(
                text = source.name,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.primaryFontFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = source.description,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.primaryFontFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
