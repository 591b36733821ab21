/*
 * Draws a 40dp rounded square icon button with a frosted-glass look by stacking translucent white
 * layers beneath an IconButton inside one clipped Box. Children are drawn in declaration order, so
 * the two blurred layers and the faint flat layer come first and the IconButton sits on top, where
 * it receives the clicks.
 */
package com.selvoro.videoshortz.newvideo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun GlassButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This shape clips the outer Box, so the spread of both blurred layers is cut off at the
    // rounded corners.
    val glassShape = RoundedCornerShape(9.dp)
    // The alpha modifiers scale this further: for example, 0.15 times 0.2 leaves about 3% white in
    // the first layer, and 0.15 times 0.4 leaves 6% in the second.
    val glassColor = Color.White.copy(alpha = 0.15f)

    Box(
        modifier = modifier
            .size(40.dp)
            .clip(glassShape),
        contentAlignment = Alignment.Center
    ) {
        // Apply blur effect to the background
        Box(
            modifier = Modifier
                .size(40.dp)
                .blur(45.dp)
                .alpha(0.2f)
                .background(glassColor)
        )

        // Apply another blur for more depth
        Box(
            modifier = Modifier
                .size(40.dp)
                .blur(25.dp)
                .alpha(0.4f)
                .background(glassColor)
        )

        // Add a subtle layer for more 3D effect
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(glassShape)
                .background(Color.White.copy(alpha = 0.08f))
        )

        // The actual button
        IconButton(
            onClick = onClick,
            modifier = Modifier.padding(8.dp)
        ) {
            // A white tint keeps the icon readable over the pale glass layers whatever the caller
            // passes in.
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
    }
}
