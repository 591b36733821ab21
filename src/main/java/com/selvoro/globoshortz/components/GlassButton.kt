/*
 * Both composables draw a frosted-glass button by stacking same-sized layers inside an outer box
 * clipped to a rounded shape, then drawing the interactive content on top. Children of a Box draw
 * in order, so the content sits above a 45dp-blurred white layer, a 25dp-blurred white layer and a
 * faint clipped white fill. GlassIconButton puts a tappable white icon on this stack.
 * GlassInfoAdsButton puts caller content followed by a small forward arrow in a centered row.
 */
package com.selvoro.globoshortz.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
fun GlassIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The layer alpha multiplies the colour's own alpha, so the two blurred layers end near 0.15 ×
    // 0.2 = 0.03 and 0.15 × 0.4 = 0.06 opacity.
    val glassColor = Color.White.copy(alpha = 0.15f)
    val shape = RoundedCornerShape(9.dp)

    // Blur spreads paint past a layer's bounds, so clipping here keeps the glow inside the 40dp
    // rounded square; every layer is also 40dp, so they stack exactly.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(shape),
        contentAlignment = Alignment.Center
    ) {
        // Camadas desfocadas que simulam o vidro
        Box(
            modifier = Modifier
                .size(40.dp)
                .blur(45.dp)
                .alpha(0.2f)
                .background(glassColor)
        )

        // It is declared after the 45dp layer, so this sharper and more opaque layer draws over
        // it.
        Box(
            modifier = Modifier
                .size(40.dp)
                .blur(25.dp)
                .alpha(0.4f)
                .background(glassColor)
        )

        // Camada translúcida recortada no formato do botão
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(shape)
                .background(Color.White.copy(alpha = 0.08f))
        )

        // The icon button is declared last, so it draws above the glass layers; the 8dp padding
        // insets it within the 40dp box.
        IconButton(
            onClick = onClick,
            modifier = Modifier.padding(8.dp)
        ) {
            // The white tint overrides the vector's own colours, so any icon shows as white over
            // the glass.
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
    }
}

@Composable
fun GlassInfoAdsButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val glassColor = Color.White.copy(alpha = 0.15f)
    // These are the same layer values as the icon button, but on a 111 × 34dp rectangle with 8dp
    // corners.
    val shape = RoundedCornerShape(8.dp)

    Box(
        modifier = modifier
            .size(width = 111.dp, height = 34.dp)
            .clip(shape),
        contentAlignment = Alignment.Center
    ) {
        // Camadas desfocadas que simulam o vidro
        Box(
            modifier = Modifier
                .size(width = 111.dp, height = 34.dp)
                .blur(45.dp)
                .alpha(0.2f)
                .background(glassColor)
        )

        Box(
            modifier = Modifier
                .size(width = 111.dp, height = 34.dp)
                .blur(25.dp)
                .alpha(0.4f)
                .background(glassColor)
        )

        // Camada translúcida recortada no formato do botão
        Box(
            modifier = Modifier
                .size(width = 111.dp, height = 34.dp)
                .clip(shape)
                .background(Color.White.copy(alpha = 0.08f))
        )

        // The row fills the clipped box and centers the content and the arrow as one group.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
            Spacer(modifier = Modifier.width(8.dp))
            // A null description makes accessibility services skip this purely decorative arrow.
            Icon(
                imageVector = Icons.Default.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
