/*
 * Groups three integer sizes per option: container, shield and transfer icon.
 */
package com.selvoro.globoui.components.atoms.tags

enum class ShieldsSize(val containerSize: Int, val shieldSize: Int, val transferIconSize: Int) {
    SIZE_24(34, 18, 16),
    SIZE_36(36, 48, 40),
    SIZE_56(56, 48, 40)
}
