/*
 * Returns a player view's current width and height as a Point.
 */
package com.selvoro.video.player.device

import android.graphics.Point
import androidx.media3.ui.PlayerView

class DefaultPlayerViewSizeProvider : PlayerViewSizeProvider {
    override fun getViewSize(player: PlayerView?): Point {
        return if (player != null) {
            Point(player.width, player.height)
        } else {
            // A null view yields size zero, not an error.
            Point(0, 0)
        }
    }
}
