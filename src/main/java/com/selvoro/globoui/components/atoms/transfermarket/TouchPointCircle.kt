/*
 * Draws a fixed 100dp circular touch target around caller-supplied content, labelled for
 * accessibility by description. The isSelected flag picks between two looks: a hollow colored ring
 * drawn offscreen, or a filled circle with a white gap around an innerColor disc. In both branches
 * the content is centered inside nested 96dp and 90dp boxes, so it lays out the same whether or
 * not it is selected.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun TouchPointCircle(
    color: Color,
    description: String,
    modifier: Modifier = Modifier,
    innerColor: Color = Color(0xFFE0E0E0),
    isSelected: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // Sizes nest so each border is half the difference: (100-96)/2 = 2dp for the outer ring and
    // (96-90)/2 = 3dp for the gap inside it.
    val outerSize = 100.dp
    val innerSize = 96.dp
    val contentSize = 90.dp

    val circleModifier = if (isSelected) {
        Modifier
            .size(size = outerSize)
            // Create a new graphics layer so we can render the content to our
            // own buffer
            .graphicsLayer {
                // Offscreen compositing lets the Clear blend mode below punch a
                // hole into the drawn circle, leaving only a ring
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithContent {
                drawCircle(color = color)
                // Clear wipes every pixel within a 48dp radius, so only the 2dp outer band of the
                // circle drawn above stays visible.
                drawCircle(
                    color = Color.Cyan,
                    radius = innerSize.toPx() / 2f,
                    blendMode = BlendMode.Clear,
                )
                // Children are drawn after the hole is cleared, so the Clear step never erases
                // them.
                drawContent()
            }
    } else {
        // Unselected, the circle is a solid fill, and the white inner box below covers all but its
        // 2dp edge.
        Modifier
            .size(size = outerSize)
            .background(shape = CircleShape, color = color)
    }

    Box(
        modifier = modifier
            .then(circleModifier)
            .semantics(mergeDescendants = true) {
                // Merging makes the whole circle, content included, read as one node labelled with
                // description.
                contentDescription = description
            },
        contentAlignment = Alignment.Center,
    ) {
        if (isSelected) {
            Box(
                modifier = Modifier.size(innerSize),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier.size(contentSize),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .size(innerSize)
                    .background(color = Color.White, shape = CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size(contentSize)
                        .background(color = innerColor, shape = CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
            }
        }
    }
}
