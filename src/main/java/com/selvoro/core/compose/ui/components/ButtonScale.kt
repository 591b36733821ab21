/*
 * Lists the size options a button can be given.
 */
package com.selvoro.core.compose.ui.components

enum class ButtonScale {
    SMALL_1X,
    SMALL,
    MEDIUM,
    LARGE,
    FLUID
}
