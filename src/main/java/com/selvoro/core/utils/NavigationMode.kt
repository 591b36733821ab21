/*
 * Maps integer codes 0 to 2 to navigation modes, and any unknown code falls back to THREE_BUTTONS.
 */
package com.selvoro.core.utils

enum class NavigationMode(val value: Int) {
    THREE_BUTTONS(0),
    TWO_BUTTONS(1),
    GESTURAL(2);

    companion object {
        fun fromValue(value: Int): NavigationMode {
            return NavigationMode.entries.find { it.value == value } ?: THREE_BUTTONS
        }
    }
}
