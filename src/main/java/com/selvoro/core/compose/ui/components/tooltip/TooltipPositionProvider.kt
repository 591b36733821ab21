/*
 * Positions a popup at the anchor's left edge shifted by offset.x, and at its bottom edge shifted
 * by offset.y.
 */
package com.selvoro.core.compose.ui.components.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(
    private val offset: IntOffset = IntOffset(x = 32, y = 0)
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Example: anchor left 100, bottom 400 with the default offset gives (132, 400); window
        // size, layout direction and popup size are unused.
        return IntOffset(
            x = anchorBounds.left + offset.x,
            y = anchorBounds.bottom + offset.y
        )
    }
}
