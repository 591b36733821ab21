/*
 * Lists the four visual styles that GeButton turns into colors, border and corner radius.
 */
package com.selvoro.compose.ui.components

enum class ButtonHierarchy {
    PRIMARY,
    SECONDARY,
    GHOST,
    FLOATING
}
