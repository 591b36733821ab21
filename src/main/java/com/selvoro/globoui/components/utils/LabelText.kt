package com.selvoro.globoui.components.utils

import androidx.compose.ui.text.TextStyle

/**
 * A text together with the style it is drawn in ("Saiba mais" links of the compound components).
 */
data class LabelText(
    val text: String,
    val style: TextStyle = TextStyle.Default
)
