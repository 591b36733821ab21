package com.selvoro.core.compose.ui.components

/**
 * Enum with supported team shield size variants.
 *
 * @property containerSize The container size.
 * @property shieldSize The shield size.
 */
enum class ShieldSize(val containerSize: Int, val shieldSize: Int) {
    /**
     * Shield is three quarters of its container here; SIZE_48 fills it.
     */
    SIZE_16(16, 12),
    SIZE_24(24, 18),
    SIZE_32(32, 24),

    /**
     * @suppress
     */
    SIZE_48(48, 48),
}
