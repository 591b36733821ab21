/*
 * Bundles one tooltip's settings: text or a custom view, balloon placement and overlay shape,
 * optional primary and secondary button labels, and callbacks for clicks and screen tracking, each
 * defaulting to a no-op.
 */
package com.selvoro.core.compose.ui.components.tooltip

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selvoro.compose.ui.components.tooltip.BalloonPosition
import com.selvoro.compose.ui.components.tooltip.BalloonOverlayShape

data class GeTooltipConfig(
    val showTooltip: MutableState<Boolean> = mutableStateOf(false),
    val text: String = "",
    val balloonPosition: BalloonPosition = BalloonPosition.TOP,
    val balloonOverlayShape: BalloonOverlayShape = BalloonOverlayShape.RECT,
    val customView: View? = null,
    val btnPrimaryLabel: String? = null,
    val btnPrimaryClick: () -> Unit = {},
    val btnSecondaryLabel: String? = null,
    val btnSecondaryClick: () -> Unit = {},
    val onOverlayClick: () -> Unit = {},
    val balloonAlignPosition: AlignPosition = AlignPosition.ALIGN_ANCHOR,
    val arrowPosition: Float = 0.5f,
    val marginTop: Int = -8,
    val trackingScreenview: () -> Unit = {},
)
