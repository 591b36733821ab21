/*
 * Closed set of element kinds, each holding its tracking string value.
 */
package com.selvoro.core.googletagmanager.horizon

sealed class ElementType(val value: String) {

    object HomeLiveCard : ElementType("hero")
}
