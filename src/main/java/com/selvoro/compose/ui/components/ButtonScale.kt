/*
 * Lists the five sizes that GeButton turns into height, side padding and label typography.
 */
package com.selvoro.compose.ui.components

enum class ButtonScale {
    SMALL_1X,
    SMALL,
    MEDIUM,
    LARGE,
    FLUID
}
