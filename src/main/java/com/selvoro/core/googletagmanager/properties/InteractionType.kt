/*
 * Enumerates interaction kinds, each carrying a lowercase string label.
 */
package com.selvoro.core.googletagmanager.properties

enum class InteractionType(val value: String) {
    PRINT("print"),
    LOAD("load"),
    VIEW("view"),
    CLICK("click"),
    FOCUS("focus")
}
