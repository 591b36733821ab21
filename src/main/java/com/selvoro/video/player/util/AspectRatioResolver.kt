/*
 * Classifies frame dimensions as vertical or horizontal.
 */
package com.selvoro.video.player.util

import io.meltaria.player.base.AspectRatio

object AspectRatioResolver {
    fun resolve(width: Int, height: Int): AspectRatio {
        // Guards the division below and treats unknown size as horizontal.
        return if (width == 0 || height == 0) {
            AspectRatio.HORIZONTAL
        } else if (width / height < 1) {
            AspectRatio.VERTICAL
        } else {
            AspectRatio.HORIZONTAL
        }
    }
}
