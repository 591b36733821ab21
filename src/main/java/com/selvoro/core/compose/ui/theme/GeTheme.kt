/*
 * Exposes the GeColors from LocalGeColors as GeTheme.colors, which only reads the composition
 * local inside composables.
 */
package com.selvoro.core.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

public object GeTheme {
    public val colors: GeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalGeColors.current
}
