/*
 * Draws a 48dp white circle with a 32dp play icon in its center, tinted with a palette color. The
 * whole circle reacts to taps by calling onClick, and accessibility services see it as a single
 * button.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.ImageResources
import ui.theme.paletteColorSix

@Composable
fun HighlightPlayButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
        // Order matters here. The background draws its own circle. The clip after it keeps the
        // click ripple inside the circle rather than the square bounds. Merged semantics make the
        // icon part of this one node. The caller's modifier comes first, so its size constraints
        // apply before the fixed 48dp.
        Box(
            modifier = modifier
                .size(size = 48.dp)
                .background(color = Color.White, shape = CircleShape)
                .clip(shape = CircleShape)
                .semantics(mergeDescendants = true) {
                    // The role is set explicitly so screen readers announce the element as a
                    // button.
                    role = Role.Button
                }
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The icon is 32dp inside the 48dp circle. That leaves (48 - 32) / 2 = 8dp of white
            // ring on every side.
            Icon(
                modifier = Modifier.size(size = 32.dp),
                imageVector = ImageVector.vectorResource(id = ImageResources.playIcon),
                tint = Color.paletteColorSix,
                contentDescription = null
            )
        }
}
