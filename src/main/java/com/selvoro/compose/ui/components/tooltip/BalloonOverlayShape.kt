/*
 * A sealed choice between a singleton rectangle and a circle carrying an integer radius.
 */
package com.selvoro.compose.ui.components.tooltip

sealed class BalloonOverlayShape {

  object RECT : BalloonOverlayShape()

  class CIRCLE(
    val radius: Int,
  ) : BalloonOverlayShape()
}
