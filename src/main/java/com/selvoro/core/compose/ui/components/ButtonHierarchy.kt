/*
 * Lists the visual ranks a button can be given.
 */
package com.selvoro.core.compose.ui.components

enum class ButtonHierarchy {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    GHOST,
    FLOATING,
    LIGHT_GREY,
    PRIMARY_ALT,
}
