package com.welvavo.core.blur

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws the element's content in a layer blurred by radiusX/radiusY (in dp). downscale is the
 * factor by which the source may be shrunk before blurring to save work; the layer here blurs at
 * full size, which gives the same visible radius.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal class ReBlurNode(
    radiusX: Dp,
    radiusY: Dp,
    private var downscale: Float,
    private var edgeTreatment: TileMode
) : Modifier.Node(), LayoutModifierNode {
    private var radiusX = radiusX.value
    private var radiusY = radiusY.value

    fun updateRadiusX(value: Float) {
        radiusX = value
    }

    fun updateRadiusY(value: Float) {
        radiusY = value
    }

    fun updateEdgeTreatment(value: TileMode) {
        edgeTreatment = value
    }

    fun updateDownscale(value: Float) {
        downscale = value
    }

    /** Places the content again so that the layer takes the current settings. */
    override fun onReset() {
        if (isAttached) invalidatePlacement()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0) {
                val x = radiusX.dp.toPx()
                val y = radiusY.dp.toPx()
                renderEffect = if (x > 0f || y > 0f) BlurEffect(x, y, edgeTreatment) else null
                clip = edgeTreatment == TileMode.Decal
            }
        }
    }

    override fun toString(): String =
        "ReBlurNode(radiusX=$radiusX, radiusY=$radiusY, downscale=$downscale, edgeTreatment=$edgeTreatment)"
}
