/*
 * Builds the Compose modifier node for a blur with separate horizontal and vertical radii, a
 * downscale factor and an edge tile mode, on Android S and later. Compose calls create for a new
 * node, and calls update on the existing node when a new element compares unequal, so equals and
 * hashCode cover all four parameters.
 */
package com.welvavo.core.blur

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

@RequiresApi(Build.VERSION_CODES.S)
internal class ReBlurElement(
    private val radiusX: Dp,
    private val radiusY: Dp,
    private val downscale: Float,
    private val edgeTreatment: TileMode
) : ModifierNodeElement<ReBlurNode>() {
    override fun create(): ReBlurNode = ReBlurNode(radiusX, radiusY, downscale, edgeTreatment)

    /**
     * Radii are passed as raw dp numbers through Dp.value, not pixels, and onReset is called only
     * after all four setters have run.
     */
    override fun update(node: ReBlurNode) {
        node.updateRadiusX(radiusX.value)
        node.updateRadiusY(radiusY.value)
        node.updateEdgeTreatment(edgeTreatment)
        node.updateDownscale(downscale)

        node.onReset()
        Log.d("NewBackgroundBlur", "onUpdate: ${node.toString()}")
    }

    /**
     * Shown in inspection tools under the name RsBlur.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "RsBlur"
        properties["radiusX"] = radiusX
        properties["radiusY"] = radiusY
        properties["downscale"] = downscale
        properties["edgeTreatment"] = edgeTreatment
    }

    /**
     * Combines the same four fields that equals checks with the 31 multiplier, so equal elements
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = radiusX.hashCode()
        result = 31 * result + radiusY.hashCode()
        result = 31 * result + downscale.hashCode()
        result = 31 * result + edgeTreatment.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReBlurElement) return false
        if (radiusX != other.radiusX) return false
        if (radiusY != other.radiusY) return false
        // Float compareTo treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        if (downscale.compareTo(other.downscale) != 0) return false
        if (edgeTreatment != other.edgeTreatment) return false
        return true
    }

    override fun toString(): String {
        return "ReBlurElement(radiusX=$radiusX, radiusY=$radiusY, downscale=$downscale, edgeTreatment=$edgeTreatment)"
    }

}
