/*
 * Sealed element kinds, each carrying the string value it reports.
 */
package com.selvoro.googletagmanager.horizon

sealed class ElementType(val value: String) {
    object HomeLiveCard : ElementType("hero")
}
