/*
 * Renders a small tappable icon whose drawable comes from the given ButtonType's iconResId, tinted
 * with the given color. There are previews for the BACK and SHARE types. The outer Box handles
 * clipping and clicks, while the inner Image only draws.
 */
package com.selvoro.core.compose.ui.components.entityheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun BackButtonPreview() {
    HeaderButton(
        type = ButtonType.BACK,
        color = Color.White,
        onClick = {},
    )
}

@Composable
fun HeaderButton(
    modifier: Modifier = Modifier,
    type: ButtonType,
    color: Color,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) is a percentage, so on this 24.dp square each corner radius is 12.dp.
    // The clip, applied before clickable, makes both the shape and the click ripple a circle.
    Box(
        modifier =
            modifier
                .size(24.dp)
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The null contentDescription and invisibleToUser both keep the icon out of accessibility
        // output, so the clickable Box gets no label from it.
        Image(
            painter = painterResource(type.iconResId),
            contentDescription = null,
            modifier =
                Modifier
                    .size(24.dp)
                    .semantics { invisibleToUser() },
            colorFilter = ColorFilter.tint(color),
        )
    }
}

@Preview
@Composable
private fun ShareButtonPreview() {
    HeaderButton(
        type = ButtonType.SHARE,
        color = Color.White,
        onClick = {},
    )
}
