package com.selvoro.globoui.components.utils

import androidx.compose.ui.text.TextStyle

/**
 * A text together with the style it is drawn in (labels of buttons, capsules and links).
 */
data class AnnotatedLabel(
    val text: String,
    val style: TextStyle = TextStyle.Default
)
