/*
 * Defines the two modes a tooltip balloon can be aligned by.
 */
package com.selvoro.core.compose.ui.components.tooltip

enum class AlignPosition {
    ALIGN_BALLOON, ALIGN_ANCHOR
}
