package com.selvoro.video.player.device

import android.graphics.Point
import androidx.media3.ui.PlayerView

/**
 * getViewSize returns a non-null Point even when player is null.
 */
interface PlayerViewSizeProvider {
    /**
     * Get player view size, where x is width and y is height.
     */
    fun getViewSize(player: PlayerView?): Point
}
