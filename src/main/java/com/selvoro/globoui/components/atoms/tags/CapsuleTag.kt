/*
 * Draws a fixed-width, pill-shaped row that holds an AnnotatedLabel and, when a resource id is
 * given, a tinted vector icon before it. The caller's modifier is applied first, and the clip,
 * size, background and inner padding follow it.
 */
package com.selvoro.globoui.components.atoms.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.AnnotatedLabel

@Composable
fun CapsuleTag(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: AnnotatedLabel,
    iconRes: Int? = null,
    iconTint: Color = Color.Black,
    iconModifier: Modifier = Modifier,
) {
    // Clip comes before background, so the color fills only the pill. RoundedCornerShape(100) is a
    // percentage, so the corners are fully round. Padding comes after background, so the 16/8 dp
    // inset stays inside the colored area. With an icon, the children pack from the start 5 dp
    // apart; without one, the lone text is centered.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .width(138.dp)
            .heightIn(min = 40.dp)
            .background(backgroundColor)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = if (iconRes != null) Arrangement.spacedBy(5.dp) else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            // iconRes must name a vector drawable, because it is loaded through
            // ImageVector.vectorResource.
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                modifier = iconModifier,
                tint = iconTint
            )
        }
        Text(
            text = text.text,
            style = text.style,
        )
    }
}
