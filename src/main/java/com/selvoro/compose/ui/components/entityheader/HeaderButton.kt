/*
 * Draws a 24dp round, clickable header icon whose image comes from the given ButtonType's
 * iconResId and is tinted with the caller's color. The two previews render the BACK and SHARE
 * variants in white.
 */
package com.selvoro.compose.ui.components.entityheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because invisibleToUser, used on the icon below, is an experimental Compose
 * UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HeaderButton(
    modifier: Modifier = Modifier,
    type: ButtonType,
    color: Color,
    onClick: () -> Unit
) {
    // Clip comes before clickable, so the click ripple is drawn inside the circle.
    // RoundedCornerShape(50) rounds each corner by 50 percent of the 24dp side, which is 12dp,
    // giving a full circle.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(RoundedCornerShape(50))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = type.iconResId),
            modifier = Modifier
                .size(24.dp)
                .semantics {
                    // This hides the icon from accessibility services, and the empty
                    // contentDescription adds no label either.
                    invisibleToUser()
                },
            contentDescription = "",
            colorFilter = ColorFilter.tint(color = color)
        )
    }
}

@Composable
@Preview
private fun BackButtonPreview() {
    HeaderButton(
        type = ButtonType.BACK,
        color = Color.White,
        onClick = {}
    )
}

@Composable
@Preview
private fun ShareButtonPreview() {
    HeaderButton(
        type = ButtonType.SHARE,
        color = Color.White,
        onClick = {}
    )
}
