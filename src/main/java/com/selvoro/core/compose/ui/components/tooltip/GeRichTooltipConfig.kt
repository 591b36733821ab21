/*
 * Bundles the text, click callbacks and shared visibility flag of a rich tooltip into one value,
 * so callers read and flip showTooltip through the same MutableState.
 */
package com.selvoro.core.compose.ui.components.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Only the second-button and close callbacks default to null; every other callback defaults to a
 * no-op, and showTooltip starts false.
 */
data class GeRichTooltipConfig(
    val titleMessage: String = "",
    val textMessage: String = "",
    val textFirstButton: String = "",
    val textSecondButton: String = "",
    val onClickFirstButton: () -> Unit = {},
    val onClickSecondButton: (() -> Unit)? = null,
    val onCloseClick: (() -> Unit)? = null,
    val showTooltip: MutableState<Boolean> = mutableStateOf(false),
    val onOverlayClick: () -> Unit = {},
    val trackingScreenView: () -> Unit = {},
)
