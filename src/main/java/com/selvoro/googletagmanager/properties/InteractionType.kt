/*
 * Kinds of interaction an event can record, each with a lowercase string value.
 */
package com.selvoro.googletagmanager.properties

enum class InteractionType(val value: String) {
    PRINT("print"),
    LOAD("load"),
    VIEW("view"),
    CLICK("click"),
    FOCUS("focus")
}
