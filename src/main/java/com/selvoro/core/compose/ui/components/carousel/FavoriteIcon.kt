/*
 * Draws a small vector icon as a Compose Image made of two paths: an outline stroke whose color
 * follows the selected flag, and a filled shape tinted by the given color, or Red120 when none is
 * given. The ImageVector is built inline inside a single untransformed group, with the outline
 * first and the fill second. Its 9 by 9 viewport maps to a 9 dp default size, and the caller's
 * modifier can resize it. A private preview shows the default, unselected state.
 */
package com.selvoro.core.compose.ui.components.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.ui.theme.Red120

@Composable
fun FavoriteIcon(
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    // Color.Unspecified is the "not set" marker, so callers who omit color get the theme's Red120
    // fill.
    val tintColor = if (color == Color.Unspecified) Red120 else color
    // Despite its name, this value only colors the outline stroke of the first path: dark grey
    // when selected, and opaque white otherwise.
    val colorText = if (selected) Color(0xFF3D434F) else Color(0xFFFFFFFF)
    // The vector is rebuilt each time this composable runs, so changes to color or selected show
    // up on the next recomposition. The content description stays the same whatever the state is.
    Image(
        modifier = modifier,
        imageVector = ImageVector.Builder(
            name = "FavoriteIcon",
            defaultWidth = 9.dp,
            defaultHeight = 9.dp,
            viewportWidth = 9f,
            viewportHeight = 9f
        ).apply {
            // The group has an empty name and a scale of 1 with no other transform, so it only
            // groups the two paths in drawing order.
            group(
                name = "",
                scaleX = 1f,
                scaleY = 1f
            ) {
                // This path has no fill and only a 0.75-unit stroke in the 9-unit viewport. It is
                // drawn before the filled path, so the fill paints over it wherever they overlap.
                path(
                    fill = null, stroke = SolidColor(colorText), strokeLineWidth = 0.75f, strokeLineMiter = 1f
                ) {
                    moveTo(4.49994f, 1.38087f)
                    curveTo(5.3013f, 0.698f, 6.5447f, 0.4744f, 7.5841f, 1.1866f)
                    curveTo(8.2145f, 1.6161f, 8.5981f, 2.3391f, 8.6248f, 3.0915f)
                    lineTo(4.49994f, 1.38087f)
                    close()
                    moveTo(4.49994f, 1.38087f)
                    curveTo(3.6981f, 0.6982f, 2.4548f, 0.4784f, 1.4164f, 1.1863f)
                    lineTo(4.49994f, 1.38087f)
                    close()
                    moveTo(0.375207f, 3.09244f)
                    lineTo(0.375229f, 3.09177f)
                    curveTo(0.4018f, 2.3391f, 0.7855f, 1.6159f, 1.4163f, 1.1864f)
                    lineTo(0.375207f, 3.09244f)
                    close()
                    moveTo(0.375207f, 3.09244f)
                    curveTo(0.3466f, 3.9468f, 0.7152f, 4.6886f, 1.3047f, 5.4194f)
                    curveTo(1.8866f, 6.1407f, 2.7217f, 6.8963f, 3.6935f, 7.7755f)
                    lineTo(3.70399f, 7.78498f)
                    lineTo(3.70465f, 7.78558f)
                    lineTo(3.74444f, 7.82175f)
                    curveTo(4.1725f, 8.2151f, 4.8297f, 8.2149f, 5.2576f, 7.827f)
                    curveTo(5.2578f, 7.8268f, 5.2581f, 7.8266f, 5.2583f, 7.8264f)
                    lineTo(5.29461f, 7.79374f)
                    lineTo(5.29461f, 7.79374f)
                    lineTo(5.29592f, 7.79255f)
                    // Each moveTo starts a new subpath with no segment joining it to the previous
                    // point. Subpaths that don't call close() stay open, so this stroke is drawn
                    // as several separate pieces.
                    moveTo(0.375207f, 3.09244f)
                    lineTo(5.29592f, 7.79255f)
                    moveTo(5.29592f, 7.79255f)
                    lineTo(5.33746f, 7.75481f)
                    moveTo(5.29592f, 7.79255f)
                    lineTo(5.33746f, 7.75481f)
                    moveTo(5.33746f, 7.75481f)
                    curveTo(6.296f, 6.884f, 7.1206f, 6.1347f, 7.6968f, 5.4202f)
                    moveTo(5.33746f, 7.75481f)
                    lineTo(7.69676f, 5.42023f)
                    moveTo(7.69676f, 5.42023f)
                    curveTo(8.2866f, 4.6888f, 8.6556f, 3.9465f, 8.6248f, 3.0916f)
                    lineTo(7.69676f, 5.42023f)
                    close()
                }
                // No stroke brush is passed here, so strokeLineWidth has no visible effect and
                // only the tintColor fill is painted.
                path(
                    fill = SolidColor(tintColor), strokeLineWidth = 1f, strokeLineMiter = 1f
                ) {
                    moveTo(5.00625f, 7.54875f)
                    curveTo(4.7213f, 7.8075f, 4.2825f, 7.8075f, 3.9975f, 7.545f)
                    lineTo(3.95625f, 7.5075f)
                    curveTo(1.9875f, 5.7263f, 0.7012f, 4.56f, 0.75f, 3.105f)
                    curveTo(0.7725f, 2.4675f, 1.0987f, 1.8562f, 1.6275f, 1.4963f)
                    curveTo(2.6175f, 0.8213f, 3.84f, 1.1362f, 4.5f, 1.9087f)
                    curveTo(5.16f, 1.1362f, 6.3825f, 0.8175f, 7.3725f, 1.4963f)
                    curveTo(7.9013f, 1.8562f, 8.2275f, 2.4675f, 8.25f, 3.105f)
                    curveTo(8.3025f, 4.56f, 7.0125f, 5.7263f, 5.0438f, 7.515f)
                    lineTo(5.00625f, 7.54875f)
                    close()
                }
            }
        }.build(),
        contentDescription = "Ícone de coração",
    )
}

@Preview
@Composable
private fun FavoriteIconPreview() {
    // The 9 dp size equals the default size, so the preview shows the icon at one viewport unit
    // per dp.
    FavoriteIcon(modifier = Modifier.size(9.dp))
}
