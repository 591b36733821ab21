/*
 * Pairs each play button variant with its button and icon sizes.
 */
package com.selvoro.core.compose.ui.components.home.trendings

enum class ButtonPlaySize(val buttonSize: Int, val iconSize: Int) {
    SMALL(32, 16),
    LARGE(40, 24)
}
