/*
 * Converts a color string to a nullable Compose Color through toColor.
 */
package com.selvoro.home

import androidx.compose.ui.graphics.Color
import com.selvoro.core.compose.extensions.toColor

private val ToolbarEditorialColorParser: (String) -> Color? = { colorString ->
    colorString.toColor()
}
