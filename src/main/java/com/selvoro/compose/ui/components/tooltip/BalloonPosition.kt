/*
 * Enumerates four balloon positions: top, left, right and bottom.
 */
package com.selvoro.compose.ui.components.tooltip

enum class BalloonPosition {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM
}
