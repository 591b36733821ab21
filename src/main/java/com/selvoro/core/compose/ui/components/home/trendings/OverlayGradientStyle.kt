/*
 * Chooses Overlay's gradient: radial over the whole area, or top-to-bottom.
 */
package com.selvoro.core.compose.ui.components.home.trendings

enum class OverlayGradientStyle {
    FULL_IMAGE,
    VERTICAL
}
