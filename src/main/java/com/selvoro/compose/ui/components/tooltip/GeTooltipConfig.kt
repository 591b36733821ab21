/*
 * Gathers all tooltip settings in one data class whose only mutable part is showTooltip, a Compose
 * state that starts as false.
 */
package com.selvoro.compose.ui.components.tooltip

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class GeTooltipConfig (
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
  val balloonAlignPosition:  AlignPosition = AlignPosition.ALIGN_ANCHOR,
  val arrowPosition: Float = 0.5F,
  val marginTop: Int = -8,
  val trackingScreenview: () -> Unit = {}
)
