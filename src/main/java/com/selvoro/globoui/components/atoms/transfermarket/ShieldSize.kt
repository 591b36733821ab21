/*
 * Pairs an outer container size with the smaller shield size drawn inside it.
 */
package com.selvoro.globoui.components.atoms.transfermarket

enum class ShieldSize(val containerSize: Int, val shieldSize: Int) {
    SIZE_16(16, 12),
    SIZE_24(24, 18),
    SIZE_32(32, 24),
    SIZE_48(48, 48)
}
