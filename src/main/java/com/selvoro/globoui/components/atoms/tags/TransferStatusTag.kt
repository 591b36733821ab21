/*
 * Renders a pill-shaped negotiation status tag: a white icon followed by bold white text over the
 * status color. NegotiationStatus supplies the color, icon and text, and TagSize supplies the
 * paddings, icon sizes, spacing and font size. This lets a new status or tag size change the look
 * without touching this layout. Only the icon is exposed to accessibility, and its description
 * carries the status text.
 */
package com.selvoro.globoui.components.atoms.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ui.theme.FontFamilies.primaryFontFamily

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TransferStatusTag(
    modifier: Modifier = Modifier,
    statusTransfer: NegotiationStatus,
    size: TagSize = TagSize.SIZE_24
) {
    // Order matters here. clip runs before background, so the color is cut to the rounded shape.
    // padding comes after background, so the padded area is filled with the status color rather
    // than left outside it. RoundedCornerShape(100) is a percentage, which rounds the ends fully
    // into a pill.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .background(statusTransfer.color)
            .wrapContentSize()
            .padding(size.paddingValues.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed-size box keeps the icon's slot at iconBoxSize and centers the icon within it,
        // even when iconSize is smaller.
        Box(
            modifier = Modifier.size(size.iconBoxSize.dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon is nudged up by a fixed 1 dp inside its box, whatever the tag size.
            Icon(
                imageVector = ImageVector.vectorResource(id = statusTransfer.icon),
                contentDescription = "status de negociação: ${statusTransfer.text} ",
                modifier = Modifier
                    .size(size.iconSize.dp)
                    .offset(x = 0.dp, y = (-1).dp),
                tint = Color.White
            )
        }
        // The gap between icon and text scales with the chosen TagSize.
        Spacer(modifier = Modifier.width(size.spacerBetweenComponents.dp))
        // The icon's content description already announces the status text
        Text(
            text = statusTransfer.text,
            modifier = Modifier.semantics { invisibleToUser() },
            style = TextStyle(
                color = Color.White,
                fontSize = size.fontSize.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )
        )
    }
}
